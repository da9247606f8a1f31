/*
 * Stand-in for the game's screen (awe, Minecraft 1.6.4): the game f, width g, height h, button
 * list i, font o and the button last pressed a_2. a(atv, int, int) sets the screen up and calls
 * its layout A_; keys and mouse presses come in through m() from the keyboard and the mouse, clicks
 * through a(int, int, int).
 * closeEduGui was added to the game by the mod's patches.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class awe extends avk
{
    public atv f;
    public int g;
    public int h;
    public List<aut> i = new ArrayList<aut>();
    public avi o;
    public aut a_2;

    /** Sets the screen up on the game at the given size and lays it out. */
    public void a(atv mc, int width, int height)
    {
        f = mc;
        o = mc.l;
        g = width;
        h = height;
        i.clear();
        A_();
    }

    /** Lays out the screen. */
    public void A_()
    {
    }

    /** Called once per game tick. */
    public void c()
    {
    }

    /** Reads every queued mouse press and key press. */
    public void m()
    {
        while (Mouse.next())
        {
            handleMouseInput();
        }
        while (Keyboard.next())
        {
            n();
        }
    }

    /** Hands the current mouse press to the screen, turned from display into screen coordinates. */
    public void handleMouseInput()
    {
        int x = Mouse.getEventX() * g / f.d;
        int y = h - Mouse.getEventY() * h / f.e - 1;
        a(x, y, Mouse.getEventButton());
    }

    /** Hands the current key press to the screen. */
    public void n()
    {
        a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    /** A key typed: Escape closes the screen. */
    protected void a(char character, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            f.a((awe) null);
        }
    }

    /** A button pressed. */
    protected void a(aut button)
    {
    }

    /** A mouse press: the left button presses the buttons under it. */
    protected void a(int x, int y, int mouseButton)
    {
        if (mouseButton == 0)
        {
            for (aut button : new ArrayList<aut>(i))
            {
                if (button.c(f, x, y))
                {
                    a_2 = button;
                    f.v.a("random.click", 1.0F, 1.0F);
                    a(button);
                }
            }
        }
    }

    /** Draws the screen's buttons. */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        for (aut button : i)
        {
            button.a(f, mouseX, mouseY);
        }
    }

    /** Draws the default background: draws nothing. */
    public void e()
    {
    }

    /** The text on the system clipboard, or "" when there is none. */
    public static String l()
    {
        try
        {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /** Closes the mod's screen that is showing. */
    public static void closeEduGui(atv mc)
    {
        mc.a((awe) null);
    }
}
