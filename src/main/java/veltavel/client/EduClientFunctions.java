package veltavel.client;

/**
 * The player's skin, chosen on the connect screen.
 */
public class EduClientFunctions
{
	private static String playerSkin = "";

	/**
	 * Chooses student skin number skinNumber of the player's gender.
	 */
	public static void setStudentSkinForPlayer(int skinNumber)
	{
		playerSkin = "EduStudent" + genderName() + skinNumber;
	}

	/**
	 * Chooses the teacher skin of the player's gender.
	 */
	public static void setTeacherSkinForPlayer()
	{
		playerSkin = "EduTeacher" + genderName();
	}

	public static String getPlayerSkin()
	{
		return playerSkin;
	}

	private static String genderName()
	{
		return EduClientSettings.getS().clientPlayerSettings.getGender().equals("male") ? "Male" : "Female";
	}
}
