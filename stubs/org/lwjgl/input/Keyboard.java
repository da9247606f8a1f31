/*
 * Stand-in for LWJGL 2's org.lwjgl.input.Keyboard, the game's keyboard (the served jar needs a GL
 * display and native libraries). Key presses are queued with addEvent, the way the device would
 * report them; next() takes the oldest one as the current event. Called members only.
 */
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard
{
    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_P = 25;
    public static final int KEY_RETURN = 28;
    public static final int KEY_G = 34;
    public static final int KEY_B = 48;
    public static final int KEY_M = 50;

    private static final Deque<Object[]> events = new ArrayDeque<Object[]>();
    private static int eventKey = KEY_NONE;
    private static char eventCharacter = 0;
    private static boolean repeatEvents = false;

    public static void enableRepeatEvents(boolean enable)
    {
        repeatEvents = enable;
    }

    /** A key pressed on the device: queued until next() reads it. */
    public static void addEvent(int key, char character)
    {
        events.add(new Object[] {key, character});
    }

    public static boolean next()
    {
        Object[] event = events.poll();
        if (event == null)
        {
            return false;
        }
        eventKey = (Integer) event[0];
        eventCharacter = (Character) event[1];
        return true;
    }

    public static int getEventKey()
    {
        return eventKey;
    }

    public static char getEventCharacter()
    {
        return eventCharacter;
    }

    /** The name of a key constant without its KEY_ prefix, as LWJGL answers; null when unknown. */
    public static String getKeyName(int key)
    {
        for (Field field : Keyboard.class.getFields())
        {
            try
            {
                if (Modifier.isStatic(field.getModifiers()) && field.getName().startsWith("KEY_") && field.getInt(null) == key)
                {
                    return field.getName().substring(4);
                }
            }
            catch (IllegalAccessException e)
            {
                return null;
            }
        }
        return null;
    }
}
