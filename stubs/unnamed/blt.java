/*
 * Stand-in for the game's main menu screen (blt, Minecraft 1.6.4).
 */
package unnamed;

public class blt extends awe
{
}
