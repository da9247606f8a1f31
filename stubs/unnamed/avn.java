/*
 * Stand-in for the game's multiplayer screen (avn, Minecraft 1.6.4): it keeps the screen it
 * returns to.
 */
package unnamed;

public class avn extends awe
{
    public final awe parentScreen;

    public avn(awe parentScreen)
    {
        this.parentScreen = parentScreen;
    }
}
