/*
 * Stand-in for LWJGL 2's org.lwjgl.input.Mouse, the game's mouse (the served jar needs a GL display
 * and native libraries). Button presses are queued with addEvent, the way the device would report
 * them, at display coordinates counted from the bottom left as LWJGL counts them; next() takes the
 * oldest one as the current event. Called members only.
 */
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse
{
    private static final Deque<int[]> events = new ArrayDeque<int[]>();
    private static int[] event = {0, 0, -1};

    /** A button pressed on the device at x, y: queued until next() reads it. */
    public static void addEvent(int x, int y, int button)
    {
        events.add(new int[] {x, y, button});
    }

    public static boolean next()
    {
        int[] next = events.poll();
        if (next == null)
        {
            return false;
        }
        event = next;
        return true;
    }

    public static int getEventX()
    {
        return event[0];
    }

    public static int getEventY()
    {
        return event[1];
    }

    public static int getEventButton()
    {
        return event[2];
    }
}
