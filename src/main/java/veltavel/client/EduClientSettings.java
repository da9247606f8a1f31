/*
 * Holds the client's state in one shared instance that getS creates on first use: ServerSettings
 * mirrors what the server sends, PlayerSettings holds the player's own values and BuildSettings
 * the build tools' values. EduClientHooks writes ServerSettings fields directly, which works
 * because they are package-private and it shares this package; code in other packages can only
 * read them through the getters. Callers reach the nested objects through the public fields, so
 * every caller sees the same three objects.
 */
package veltavel.client;

/**
 * The client's settings: what the server told it (serverSettings), the player's own settings and
 * the build tools' settings.
 */
public class EduClientSettings
{
	/**
	 * Null until the first getS call and never cleared afterwards, so the settings last for the
	 * whole run.
	 */
	private static EduClientSettings instance;

	/**
	 * handleEduStates and handleAssignment overwrite fields of this object rather than replacing
	 * it, so a reference to it held elsewhere sees each update.
	 */
	public ServerSettings serverSettings = new ServerSettings();
	/**
	 * EduClientFunctions picks Male skins only when gender equals "male" exactly; any other text
	 * gives Female.
	 */
	public PlayerSettings clientPlayerSettings = new PlayerSettings();
	public BuildSettings clientBuildSettings = new BuildSettings();

	/** Teacher (true) or student login */
	public boolean isAdmin = false;
	/** Number of student skins to choose from */
	public int skinStudentAmount = 4;
	/** The admin tab shown last */
	public EduAdminGui currentEduAdminGuiTab;

	public static EduClientSettings getS()
	{
		if (instance == null)
		{
			instance = new EduClientSettings();
		}
		return instance;
	}

	/**
	 * The server's states and assignment, filled from the packets the server sends.
	 */
	public static class ServerSettings
	{
		String serverLanguage = "en";
		/**
		 * Until an assignment packet arrives, the title and description stay empty strings.
		 */
		String announcementTitle = "";
		String announcementDescription = "";
		/**
		 * Stays 0 until the first states packet; EduClientWrapper reads it only once, when its
		 * instance is made.
		 */
		int gamemode;
		int difficulty;
		/**
		 * All these flags are false until handleEduStates copies them from a states packet.
		 */
		boolean studentsFreezed;
		boolean studentsMuted;
		boolean studentsCanTeleport;
		boolean studentsCanUnstuck;
		boolean studentBuildDisabled;
		boolean pvp;

		public void setServerLanguage(String serverLanguage) { this.serverLanguage = serverLanguage; }
		public String getAnnouncementTitle() { return announcementTitle; }
		public String getAnnouncementDescription() { return announcementDescription; }
		public int getGamemode() { return gamemode; }
		public int getDifficulty() { return difficulty; }
		public boolean getStudentsFreezed() { return studentsFreezed; }
		public boolean getStudentsMuted() { return studentsMuted; }
		public boolean getStudentsCanTeleport() { return studentsCanTeleport; }
		public boolean getStudentsCanUnstuck() { return studentsCanUnstuck; }
		public boolean getStudentBuildDisabled() { return studentBuildDisabled; }
		public boolean getPVP() { return pvp; }
	}

	/**
	 * The player's own settings.
	 */
	public static class PlayerSettings
	{
		/**
		 * Alias and home location start empty and gender starts as "male"; no value here is
		 * checked when it is set.
		 */
		private String playerAlias = "";
		private String homeLocation = "";
		private String gender = "male";
		private boolean playerCustomSkin = false;
		private boolean freezed = false;
		private boolean muted = false;
		private boolean playerSpectateEnabled = false;
		private boolean playerLongBuildingEnabled = false;
		/**
		 * Starts at 1.0; the setter takes any float, with no range check here.
		 */
		private float playerSpeed = 1.0f;

		public String getPlayerAlias() { return playerAlias; }
		public void setPlayerAlias(String playerAlias) { this.playerAlias = playerAlias; }
		public void setHomeLocation(String homeLocation) { this.homeLocation = homeLocation; }
		public String getHomeLocation() { return homeLocation; }
		public String getGender() { return gender; }
		public boolean isPlayerCustomSkin() { return playerCustomSkin; }
		public boolean isFreezed() { return freezed; }
		public void setFreezed(boolean freezed) { this.freezed = freezed; }
		public boolean isMuted() { return muted; }
		public void setMuted(boolean muted) { this.muted = muted; }
		public boolean isPlayerSpectateEnabled() { return playerSpectateEnabled; }
		public void setPlayerSpectateEnabled(boolean playerSpectateEnabled) { this.playerSpectateEnabled = playerSpectateEnabled; }
		public boolean isPlayerLongBuildingEnabled() { return playerLongBuildingEnabled; }
		public void setPlayerLongBuildingEnabled(boolean playerLongBuildingEnabled) { this.playerLongBuildingEnabled = playerLongBuildingEnabled; }
		public float getPlayerSpeed() { return playerSpeed; }
		public void setPlayerSpeed(float playerSpeed) { this.playerSpeed = playerSpeed; }
	}

	/**
	 * The build tools' settings.
	 */
	public static class BuildSettings
	{
		private boolean isPlayerAllowedToUseBuildMode = false;
		private boolean playerBuildMode = false;
		private boolean playerBuildFillEnabled = false;
		/**
		 * Both amounts are kept as text, starting at "1"; the setters store any string without
		 * parsing it.
		 */
		private String playerBuildPlaceAmount = "1";
		private String playerBuildDigAmount = "1";
		/**
		 * Set through setCurrentBuildMode and put back to 0 by resetSettings.
		 */
		private int currentBuildMode = 0;
		private boolean originalCreativeSetting = false;
		private boolean originalSpectateSetting = false;

		public boolean isPlayerAllowedToUseBuildMode() { return isPlayerAllowedToUseBuildMode; }
		public void setIsPlayerAllowedToUseBuildMode(boolean allowed) { this.isPlayerAllowedToUseBuildMode = allowed; }
		public boolean isPlayerBuildMode() { return playerBuildMode; }
		public void setPlayerBuildMode(boolean playerBuildMode) { this.playerBuildMode = playerBuildMode; }
		public boolean isPlayerBuildFillEnabled() { return playerBuildFillEnabled; }
		public void setPlayerBuildFillEnabled(boolean playerBuildFillEnabled) { this.playerBuildFillEnabled = playerBuildFillEnabled; }
		public String getPlayerBuildPlaceAmount() { return playerBuildPlaceAmount; }
		public void setPlayerBuildPlaceAmount(String playerBuildPlaceAmount) { this.playerBuildPlaceAmount = playerBuildPlaceAmount; }
		public String getPlayerBuildDigAmount() { return playerBuildDigAmount; }
		public void setPlayerBuildDigAmount(String playerBuildDigAmount) { this.playerBuildDigAmount = playerBuildDigAmount; }
		public void setCurrentBuildMode(int currentBuildMode) { this.currentBuildMode = currentBuildMode; }
		public boolean isOriginalCreativeSetting() { return originalCreativeSetting; }
		public void setOriginalCreativeSetting(boolean originalCreativeSetting) { this.originalCreativeSetting = originalCreativeSetting; }
		public boolean isOriginalSpectateSetting() { return originalSpectateSetting; }
		public void setOriginalSpectateSetting(boolean originalSpectateSetting) { this.originalSpectateSetting = originalSpectateSetting; }

		/** Forgets what was kept while build mode was on. */
		public void resetSettings()
		{
			// Only these three fields go back to their defaults; the build-mode permission, the
			// build mode and fill flags and both amounts keep their values.
			currentBuildMode = 0;
			originalCreativeSetting = false;
			originalSpectateSetting = false;
		}
	}
}
