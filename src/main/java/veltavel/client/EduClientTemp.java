package veltavel.client;

import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;

/**
 * Scratch data of the client that is not kept as a setting.
 */
public class EduClientTemp
{
	private static EduClientTemp instance;

	/** The blocks of the world-edit selection, or null when none is selected */
	public EduBlockContainer worldeditSelectedBlocks = null;
	/** The first position and block id of a fill */
	public EduBlockStore firstFillBlock = new EduBlockStore(0, 0, 0, 0, 0, 0);
	/** Whether the player is being teleported */
	public boolean isTeleporting = false;
	/** The login data of the last server connected to */
	public EduLoginData lastServerData;

	public static EduClientTemp getS()
	{
		if (instance == null)
		{
			instance = new EduClientTemp();
		}
		return instance;
	}
}
