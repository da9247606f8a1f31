/*
 * Stand-in for the game's player on a server (bdi, Minecraft 1.6.4, client side): the chat lines
 * and commands it sends are kept in sentMessages and the packets in sentPackets; nothing goes over
 * a network. sendPacket was added to the game by the mod's patches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bdi extends bex
{
    public final List<String> sentMessages = new ArrayList<String>();
    public final List<ey> sentPackets = new ArrayList<ey>();

    public bdi(atv mc, abw world)
    {
        super(mc, world);
    }

    /** Sends a chat line or command to the server. */
    public void b(String message)
    {
        sentMessages.add(message);
    }

    public void sendPacket(ey packet)
    {
        sentPackets.add(packet);
    }
}
