/*
 * Keeps the client's current game type in one shared instance that getS makes lazily.
 */
package veltavel.client;

import unnamed.ace;

/**
 * The game type the client plays in.
 */
public class EduClientWrapper
{
	private static EduClientWrapper instance;

	/**
	 * Read once, when getS first builds the instance; later gamemode updates from handleEduStates
	 * reach it only through setCurrentGametype.
	 */
	private ace currentGametype = ace.a(EduClientSettings.getS().serverSettings.getGamemode());

	public static EduClientWrapper getS()
	{
		if (instance == null)
		{
			instance = new EduClientWrapper();
		}
		return instance;
	}

	public ace getCurrentGametype()
	{
		return currentGametype;
	}

	public void setCurrentGametype(ace gametype)
	{
		currentGametype = gametype;
	}
}
