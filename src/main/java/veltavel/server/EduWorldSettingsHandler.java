/*
 * Reads the current world's settings from its settings file (pathMapEduSettings, key=value lines)
 * on each call; a missing or unreadable value counts as 0 or false.
 */
package veltavel.server;

import veltavel.global.tools.Datahandler;

public class EduWorldSettingsHandler
{
	/**
	 * Each call reads the settings file again through iniGet, so a changed file shows on the next
	 * getter call; the value comes trimmed, or null when the file or key is missing.
	 */
	private String get(String key)
	{
		return Datahandler.iniGet(EduServerSettings.getS().pathMapEduSettings, key);
	}

	/**
	 * Case does not matter, so "TRUE" counts as true; any other value, or none, counts as false.
	 */
	private boolean isTrue(String key)
	{
		return "true".equalsIgnoreCase(get(key));
	}

	/**
	 * A missing key gives null and a value such as "abc" is not a number; both end in the catch
	 * and give 0.
	 */
	private int getInt(String key)
	{
		try
		{
			return Integer.parseInt(get(key));
		} catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * The stored number as it stands; the server window selects its game mode box by it, so 0
	 * picks the first entry.
	 */
	public int getGameMode()
	{
		return getInt("gamemode");
	}

	public int getDifficulty()
	{
		return getInt("difficulty");
	}

	public boolean getGameStudentsFreezed()
	{
		return isTrue("students-freezed");
	}

	public boolean getGameStudentsMuted()
	{
		return isTrue("students-muted");
	}

	public boolean getGameStudentsCanTeleportToSpawn()
	{
		return isTrue("students-can-teleport-to-spawn");
	}

	public boolean getGameStudentsCanTeleportToSurface()
	{
		return isTrue("students-can-teleport-to-surface");
	}

	public boolean getGameAllowOtherDimensions()
	{
		return isTrue("allow-other-dimensions");
	}

	public boolean getWorldSpeedFast()
	{
		return isTrue("speed-fast");
	}

	public boolean getWorldWeatherDisabled()
	{
		return isTrue("weather-disabled");
	}

	public boolean getWorldFireAndTntDisabled()
	{
		return isTrue("fire-and-tnt-disabled");
	}

	public boolean getWorldDesertificationEnabled()
	{
		return isTrue("desertification-enabled");
	}

	public boolean getWorldTropificationEnabled()
	{
		return isTrue("tropification-enabled");
	}

	public boolean getWorldStudentBuildDisabled()
	{
		return isTrue("student-build-disabled");
	}

	public boolean getWorldMonstersEnabled()
	{
		return isTrue("monsters-enabled");
	}

	public boolean getWorldAnimalsEnabled()
	{
		return isTrue("animals-enabled");
	}

	public boolean getWorldVillagersEnabled()
	{
		return isTrue("villagers-enabled");
	}

	public boolean getSettingGenerateStructures()
	{
		return isTrue("generate-structures");
	}

	public boolean getGamePVPEnabled()
	{
		return isTrue("pvp-enabled");
	}
}
