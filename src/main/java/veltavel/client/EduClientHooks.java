package veltavel.client;

import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketEduStates;

import unnamed.atv;

/**
 * Where the game hands the client's events to the mod.
 */
public class EduClientHooks
{
	private static EduClientHooks instance;

	public static EduClientHooks getS()
	{
		if (instance == null)
		{
			instance = new EduClientHooks();
		}
		return instance;
	}

	public atv getMC()
	{
		return atv.w();
	}

	/**
	 * The server's states arrived: they become the client's server settings.
	 */
	public void handleEduStates(EduPacketEduStates packet)
	{
		EduClientSettings.ServerSettings serverSettings = EduClientSettings.getS().serverSettings;
		serverSettings.gamemode = packet.gamemode;
		serverSettings.difficulty = packet.difficulty;
		serverSettings.studentsFreezed = packet.gamePlayersFreezed;
		serverSettings.studentsMuted = packet.gamePlayersMuted;
		serverSettings.studentsCanTeleport = packet.studentsCanTeleport;
		serverSettings.studentsCanUnstuck = packet.studentsCanUnstuck;
		serverSettings.studentBuildDisabled = packet.gameStudentBuildDisabled;
		serverSettings.pvp = packet.gamePVPEnabled;
	}

	/**
	 * The assignment arrived: the client's server settings keep its title and description.
	 */
	public void handleAssignment(EduPacketAssignment packet)
	{
		EduClientSettings.getS().serverSettings.announcementTitle = packet.assignmentTitle;
		EduClientSettings.getS().serverSettings.announcementDescription = packet.assignmentDescription;
	}
}
