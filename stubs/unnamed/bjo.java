/*
 * Stand-in for the game's resource location (bjo, Minecraft 1.6.4): the path of a texture.
 */
package unnamed;

public class bjo
{
    private final String path;

    public bjo(String path)
    {
        this.path = path;
    }
}
