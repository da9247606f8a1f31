package veltavel.common;

/**
 * What the teacher's user list knows about one player: the name, teacher or student, and the
 * student's freeze, mute, creative and build mode states.
 */
public class EduUserStateEntry
{
	private final String username;
	private final boolean isAdmin;
	private final boolean isFreezed;
	private final boolean isMuted;
	private final boolean isInCreativeMode;
	private final boolean isInBuildMode;

	public EduUserStateEntry(String username, boolean isAdmin, boolean isFreezed, boolean isMuted, boolean isInCreativeMode, boolean isInBuildMode)
	{
		this.username = username;
		this.isAdmin = isAdmin;
		this.isFreezed = isFreezed;
		this.isMuted = isMuted;
		this.isInCreativeMode = isInCreativeMode;
		this.isInBuildMode = isInBuildMode;
	}

	public String getUsername() { return username; }
	public boolean isAdmin() { return isAdmin; }
	public boolean isFreezed() { return isFreezed; }
	public boolean isMuted() { return isMuted; }
	public boolean isInCreativeMode() { return isInCreativeMode; }
	public boolean isInBuildMode() { return isInBuildMode; }
}
