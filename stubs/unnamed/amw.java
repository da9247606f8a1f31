/*
 * Stand-in for Minecraft 1.6.4's block with a tile entity (obfuscated amw).
 */
package unnamed;

public abstract class amw extends aqz
{
	protected amw(int id, akc material)
	{
		super(id, material);
	}

	/** @return the tile entity a newly placed block gets, or null for none */
	public abstract asp b(abw world);
}
