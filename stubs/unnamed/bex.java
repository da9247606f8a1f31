/*
 * Stand-in for the game's local player (bex, Minecraft 1.6.4, client side): chat lines shown to
 * the player are kept in chatLines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bex extends uf
{
    public final atv mc;
    public final List<String> chatLines = new ArrayList<String>();

    public bex(atv mc)
    {
        this.mc = mc;
    }

    /** Shows a chat line to the player. */
    public void a(String line)
    {
        chatLines.add(line);
    }

    /** Shows a chat message to the player. */
    @Override
    public void a(cv message)
    {
        chatLines.add(message.toString());
    }
}
