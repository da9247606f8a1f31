/*
 * Carries the world and classroom settings as one packet: two ints for game mode and difficulty,
 * then sixteen boolean flags. The boolean constructor either copies every value from the server's
 * settings handler or leaves the fields at 0/false so that a stream read can fill them. Two method
 * pairs, readPacketData/writePacketData and the overridden a(DataInput)/a(DataOutput), encode the
 * same fixed layout. On arrival the packet passes itself to the handler's handleEduStates.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import veltavel.server.EduServerSettings;

import unnamed.ey;
import unnamed.ez;

/** Edugame States sent from client to server and from server to client */
public class EduPacketEduStates extends ey
{
	/** Gamemode */
	public int gamemode;
	/** Difficulty */
	public int difficulty;
	
	/** If the players are freezed */
	public boolean gamePlayersFreezed;
	/** If the players are muted */
	public boolean gamePlayersMuted;
	/** If students can teleport to spawn */
	public boolean studentsCanTeleport;
	/** If students can teleport to the surface when stuck */
	public boolean studentsCanUnstuck;
	/** If player can travel to other dimensions */
	public boolean allowNether;
	/** Is world time goes faster */
	public boolean gameSpeedFast;
	/** Is weather disabled */
	public boolean gameWeatherDisabled;
	/** Is fire and tnt disabled */
	public boolean gameFireAndTntDisabled;
	/** Is desertification enabled */
	public boolean gameDesertificationEnabled;
	/** Is tropification enabled */
	public boolean gameTropificationEnabled;
	/** Is students build disabled */
	public boolean gameStudentBuildDisabled;
	/** Is monsters enabled */
	public boolean gameMonstersEnabled;
	/** Is animals enabled */
	public boolean gameAnimalsEnabled;
	/** Is villagers enabled */
	public boolean gameVillagersEnabled;
	/** Is structures such as buildings enabled in generator */
	public boolean gameGenerateStructures;
	/** Is students can hurt each other (PVP) */
	public boolean gamePVPEnabled;
	
	/**
	 * Every field stays 0 or false until one of the read methods fills it.
	 */
	public EduPacketEduStates()
	{
	}
	
	/** Fetch the values from EduServerSettings. */
	public EduPacketEduStates(boolean sendValuesFromServerToClient)
	{
		// With false nothing is fetched and the fields keep their defaults. With true each value
		// is copied from EduServerSettings.getS().settingsWorldHandler at construction, so later
		// settings changes are not reflected in an already built packet.
		if (sendValuesFromServerToClient)
		{
			//sending values to client
			this.gamemode = EduServerSettings.getS().settingsWorldHandler.getGameMode();
			// Game mode and difficulty are copied as plain ints with no range check.
			this.difficulty = EduServerSettings.getS().settingsWorldHandler.getDifficulty();
			this.gamePlayersFreezed = EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed();
			this.gamePlayersMuted = EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted();
			// Spawn teleport maps to studentsCanTeleport, surface teleport to studentsCanUnstuck,
			// and other dimensions to allowNether.
			this.studentsCanTeleport = EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn();
			this.studentsCanUnstuck = EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface();
			this.allowNether = EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions();
			this.gameSpeedFast = EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast();
			this.gameWeatherDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled();
			this.gameFireAndTntDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled();
			this.gameDesertificationEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled();
			this.gameTropificationEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled();
			this.gameStudentBuildDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled();
			this.gameMonstersEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled();
			this.gameAnimalsEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled();
			this.gameVillagersEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldVillagersEnabled();
			this.gameGenerateStructures = EduServerSettings.getS().settingsWorldHandler.getSettingGenerateStructures();
			this.gamePVPEnabled = EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled();
		}
	}
	/** Reads the raw packet data from the data stream. */
	public void readPacketData(DataInputStream datainputstream) throws IOException
	{
		// The order must match writePacketData exactly; each int takes four bytes and each boolean
		// one.
		gamemode = datainputstream.readInt();
		difficulty = datainputstream.readInt();
		gamePlayersFreezed = datainputstream.readBoolean();
		gamePlayersMuted = datainputstream.readBoolean();
		studentsCanTeleport = datainputstream.readBoolean();
		studentsCanUnstuck = datainputstream.readBoolean();
		allowNether = datainputstream.readBoolean();
		gameSpeedFast = datainputstream.readBoolean();
		gameWeatherDisabled = datainputstream.readBoolean();
		gameFireAndTntDisabled = datainputstream.readBoolean();
		gameDesertificationEnabled = datainputstream.readBoolean();
		gameTropificationEnabled = datainputstream.readBoolean();
		gameStudentBuildDisabled = datainputstream.readBoolean();
		gameMonstersEnabled = datainputstream.readBoolean();
		gameAnimalsEnabled = datainputstream.readBoolean();
		gameVillagersEnabled = datainputstream.readBoolean();
		// PVP is read before structures, the reverse of the fields' declaration order, which
		// matches the write side.
		gamePVPEnabled = datainputstream.readBoolean();
		gameGenerateStructures = datainputstream.readBoolean();
	}
	
	/** Writes the raw packet data to the data stream. */
	public void writePacketData(DataOutputStream dataoutputstream) throws IOException
	{
		// Writes 2 ints and 16 booleans, 24 bytes in all, in the order readPacketData expects.
		dataoutputstream.writeInt(gamemode);
		dataoutputstream.writeInt(difficulty);
		dataoutputstream.writeBoolean(gamePlayersFreezed);
		dataoutputstream.writeBoolean(gamePlayersMuted);
		dataoutputstream.writeBoolean(studentsCanTeleport);
		dataoutputstream.writeBoolean(studentsCanUnstuck);
		dataoutputstream.writeBoolean(allowNether);
		dataoutputstream.writeBoolean(gameSpeedFast);
		dataoutputstream.writeBoolean(gameWeatherDisabled);
		dataoutputstream.writeBoolean(gameFireAndTntDisabled);
		dataoutputstream.writeBoolean(gameDesertificationEnabled);
		dataoutputstream.writeBoolean(gameTropificationEnabled);
		dataoutputstream.writeBoolean(gameStudentBuildDisabled);
		dataoutputstream.writeBoolean(gameMonstersEnabled);
		dataoutputstream.writeBoolean(gameAnimalsEnabled);
		dataoutputstream.writeBoolean(gameVillagersEnabled);
		// Same PVP-then-structures order as the reads; swapping only one side would exchange the
		// two flags at the receiver.
		dataoutputstream.writeBoolean(gamePVPEnabled);
		dataoutputstream.writeBoolean(gameGenerateStructures);
	}
	
	/** Defines the action performed once a packet arrives at its destination. Client/Server packet handlers differ */
	@Override
	public void a(ez nethandler)
	{
		nethandler.handleEduStates(this);
	}
	
	/** Abstract. Returns the packet size */
	@Override
	public int a()
	{
		// The encoded payload is always 24 bytes, 4 + 4 for the ints plus 16 for the booleans.
		return 24 ;
	}
	
	/** Abstract. Reads the raw packet data from the data stream. */
	@Override
	public void a(DataInput datainput) throws IOException
	{
		// Same layout as readPacketData, so bytes from either write method can be read by either
		// read method, and all four must change together when a field is added.
		gamemode = datainput.readInt();
		difficulty = datainput.readInt();
		gamePlayersFreezed = datainput.readBoolean();
		gamePlayersMuted = datainput.readBoolean();
		studentsCanTeleport = datainput.readBoolean();
		studentsCanUnstuck = datainput.readBoolean();
		allowNether = datainput.readBoolean();
		gameSpeedFast = datainput.readBoolean();
		gameWeatherDisabled = datainput.readBoolean();
		gameFireAndTntDisabled = datainput.readBoolean();
		gameDesertificationEnabled = datainput.readBoolean();
		gameTropificationEnabled = datainput.readBoolean();
		gameStudentBuildDisabled = datainput.readBoolean();
		gameMonstersEnabled = datainput.readBoolean();
		gameAnimalsEnabled = datainput.readBoolean();
		gameVillagersEnabled = datainput.readBoolean();
		// PVP again precedes structures, here and in a(DataOutput).
		gamePVPEnabled = datainput.readBoolean();
		gameGenerateStructures = datainput.readBoolean();
	}
	/** Abstract. Writes the raw packet data to the data stream. */
	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		// Produces the same 24-byte sequence as writePacketData.
		dataoutput.writeInt(gamemode);
		dataoutput.writeInt(difficulty);
		dataoutput.writeBoolean(gamePlayersFreezed);
		dataoutput.writeBoolean(gamePlayersMuted);
		dataoutput.writeBoolean(studentsCanTeleport);
		dataoutput.writeBoolean(studentsCanUnstuck);
		dataoutput.writeBoolean(allowNether);
		dataoutput.writeBoolean(gameSpeedFast);
		dataoutput.writeBoolean(gameWeatherDisabled);
		dataoutput.writeBoolean(gameFireAndTntDisabled);
		dataoutput.writeBoolean(gameDesertificationEnabled);
		dataoutput.writeBoolean(gameTropificationEnabled);
		dataoutput.writeBoolean(gameStudentBuildDisabled);
		dataoutput.writeBoolean(gameMonstersEnabled);
		dataoutput.writeBoolean(gameAnimalsEnabled);
		dataoutput.writeBoolean(gameVillagersEnabled);
		dataoutput.writeBoolean(gamePVPEnabled);
		dataoutput.writeBoolean(gameGenerateStructures);
	}
}
