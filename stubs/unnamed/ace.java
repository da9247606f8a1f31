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
}
