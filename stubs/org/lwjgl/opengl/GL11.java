/*
 * Stand-in for LWJGL 2's org.lwjgl.opengl.GL11, the game's renderer: there is no GL display, so
 * these calls draw nothing. Called members only.
 */
package org.lwjgl.opengl;

public class GL11
{
    public static void glColor4f(float red, float green, float blue, float alpha)
    {
    }

    public static void glEnable(int capability)
    {
    }
}
