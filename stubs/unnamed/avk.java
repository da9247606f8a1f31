/*
 * Stand-in for the game's drawing base (avk, Minecraft 1.6.4, client side). There is no display:
 * rectangles and textures draw nothing; text is handed to the font, which keeps it.
 */
package unnamed;

public class avk
{
    /** Fills a rectangle with a colour: draws nothing. */
    protected void a(int left, int top, int right, int bottom, int color)
    {
    }

    /** Draws a string with its left edge at x. */
    public void b(avi font, String text, int x, int y, int color)
    {
        font.a(text, x, y, color);
    }

    /** Draws a string centred on x. */
    public void a(avi font, String text, int x, int y, int color)
    {
        font.a(text, x - font.a(text) / 2, y, color);
    }

    /** Draws a part of the bound texture: draws nothing. */
    public void b(int x, int y, int textureX, int textureY, int width, int height)
    {
    }
}
