/*
 * Stand-in for Minecraft 1.6.4's game mode (obfuscated ace), with the mod's edu mode.
 */
package unnamed;

public enum ace
{
	SURVIVAL(0), CREATIVE(1), EDU(2);

	private final int id;

	ace(int id)
	{
		this.id = id;
	}

	public int a()
	{
		return id;
	}

	/** @return the mode of the id, survival for an unknown id */
	public static ace a(int id)
	{
		for (ace mode : values())
		{
			if (mode.id == id) return mode;
		}
		return SURVIVAL;
	}

	/** @return true for the modes whose players are not in creative mode */
	public boolean d()
	{
		return this != CREATIVE;
	}
}
