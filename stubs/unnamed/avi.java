/*
 * Stand-in for the game's font renderer (avi, Minecraft 1.6.4). Nothing is drawn: each string it
 * is asked to draw is kept in drawnLines, so what a screen shows can be read. Every character is
 * 6 pixels wide.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class avi
{
    public final List<String> drawnLines = new ArrayList<String>();

    /** Draws a string with a shadow and answers the x where it ends. */
    public int a(String text, int x, int y, int color)
    {
        if (text == null)
        {
            return 0;
        }
        drawnLines.add(text);
        return x + a(text);
    }

    /** The width of a string in pixels. */
    public int a(String text)
    {
        return text == null ? 0 : text.length() * 6;
    }
}
