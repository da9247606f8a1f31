/*
 * Stand-in for the game's button (aut, Minecraft 1.6.4): id g, position d and e, size a and b,
 * label f, enabled h and visible i. Drawing shows the label through the font; a press hits only
 * an enabled, visible button.
 */
package unnamed;

public class aut extends avk
{
    protected int a;
    protected int b;
    public int d;
    public int e;
    public String f;
    public int g;
    public boolean h = true;
    public boolean i = true;

    public aut(int id, int x, int y, String label)
    {
        this(id, x, y, 200, 20, label);
    }

    public aut(int id, int x, int y, int width, int height, String label)
    {
        g = id;
        d = x;
        e = y;
        a = width;
        b = height;
        f = label;
    }

    /** Draws the button. */
    public void a(atv mc, int mouseX, int mouseY)
    {
        if (i)
        {
            a(mc.l, f, d + a / 2, e + (b - 8) / 2, h ? 0xe0e0e0 : 0xa0a0a0);
        }
    }

    /** Whether a mouse press at x, y hits this button. */
    public boolean c(atv mc, int x, int y)
    {
        return h && i && x >= d && y >= e && x < d + a && y < e + b;
    }
}
