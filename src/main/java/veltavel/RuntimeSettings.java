/*
 * How the mod runs: in multiplayer on a dedicated server, or in single player.
 */
package veltavel;

public class RuntimeSettings
{
	private static boolean multiplayer = false;

	public static boolean isMP()
	{
		return multiplayer;
	}

	public static void setMP(boolean multiplayer)
	{
		RuntimeSettings.multiplayer = multiplayer;
	}
}
