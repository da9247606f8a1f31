/*
 * Stand-in for Minecraft 1.6.4's world (obfuscated abw): it stores a block id and metadata per
 * position. Replacing a block tells the old block it was broken, as the game does.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class abw implements acf
{
	/** True on the client's copy of a world. */
	public boolean I;

	private final Map<String, int[]> blocks = new HashMap<String, int[]>();

	private static String key(int x, int y, int z)
	{
		return x + "," + y + "," + z;
	}

	public int a(int x, int y, int z)
	{
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int h(int x, int y, int z)
	{
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	/** Sets the block with metadata 0. @return true when the block changed */
	public boolean c(int x, int y, int z, int id)
	{
		int oldId = a(x, y, z);
		int oldMeta = h(x, y, z);
		if (oldId == id && oldMeta == 0) return false;
		if (id == 0) blocks.remove(key(x, y, z));
		else blocks.put(key(x, y, z), new int[] {id, 0});
		if (oldId != 0 && oldId != id && aqz.s[oldId] != null) aqz.s[oldId].a(this, x, y, z, oldId, oldMeta);
		return true;
	}

	/** Sets the metadata of the block standing there. @return false when there is none */
	public boolean b(int x, int y, int z, int meta, int flags)
	{
		int[] block = blocks.get(key(x, y, z));
		if (block == null) return false;
		block[1] = meta;
		return true;
	}

	/** Tells the neighbours of a position that a block changed; no block of the stand-in reacts. */
	public void f(int x, int y, int z, int blockId)
	{
	}
}
