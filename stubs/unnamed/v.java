/*
 * Stand-in for the game's allowed chat characters (v, Minecraft 1.6.4): the characters a text
 * field accepts, here the printable ASCII characters.
 */
package unnamed;

public class v
{
    public static final String a = allowedCharacters();

    private static String allowedCharacters()
    {
        StringBuilder characters = new StringBuilder();
        for (char c = ' '; c <= '~'; c++)
        {
            characters.append(c);
        }
        return characters.toString();
    }
}
