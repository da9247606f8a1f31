/*
 * Stand-in for Minecraft 1.6.4's read access to the blocks of a world (obfuscated acf).
 */
package unnamed;

public interface acf
{
	/** @return the id of the block at the position, 0 for air */
	int a(int x, int y, int z);

	/** @return the metadata of the block at the position */
	int h(int x, int y, int z);
}
