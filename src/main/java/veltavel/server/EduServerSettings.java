/*
 * The server's settings: the paths of EduServerPaths, the world's settings and the kind of world
 * loaded; one instance, from getS().
 */
package veltavel.server;

public class EduServerSettings extends EduServerPaths
{
	private static EduServerSettings instance;

	/** The settings of the current world, read from its settings file. */
	public EduWorldSettingsHandler settingsWorldHandler = new EduWorldSettingsHandler();
	/** The kind of world loaded, "" until known. */
	public String world_type = "";

	public static EduServerSettings getS()
	{
		if (instance == null) instance = new EduServerSettings();
		return instance;
	}
}
