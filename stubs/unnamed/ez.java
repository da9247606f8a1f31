/*
 * Stand-in for Minecraft 1.6.4's packet handler (obfuscated ez), with the handle methods the mod's
 * packets call; a side's handler overrides those it handles, the others do nothing.
 */
package unnamed;

import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketEduStates;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.packets.EduPacketRandomClient;

public abstract class ez
{
	public void handleAssignment(EduPacketAssignment packet)
	{
	}

	public void handleEduStates(EduPacketEduStates packet)
	{
	}

	public void handleQuiz(EduPacketQuizMessage packet)
	{
	}

	public void handleDialog(EduPacketDialogMessage packet)
	{
	}

	public void handleRandomClient(EduPacketRandomClient packet)
	{
	}
}
