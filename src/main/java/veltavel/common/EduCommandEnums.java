/*
 * Names of the server's own commands the mod runs.
 */
package veltavel.common;

public class EduCommandEnums
{
	/** The server's command that gives a player an item: give player id amount [damage]. */
	public static final String ORIG_CMD_GIVE = "give";
}
