/*
 * Stand-in for the game's client-side packet handler (Minecraft 1.6.4): the mod's packets that
 * reach the client are handed to the mod's client hooks.
 */
package unnamed;

import veltavel.client.EduClientHooks;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketEduStates;

public class bcw extends ez
{
    @Override
    public void handleEduStates(EduPacketEduStates packet)
    {
        EduClientHooks.getS().handleEduStates(packet);
    }

    @Override
    public void handleAssignment(EduPacketAssignment packet)
    {
        EduClientHooks.getS().handleAssignment(packet);
    }
}
