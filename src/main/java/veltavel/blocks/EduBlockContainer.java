/*
 * A list of blocks, in the order they were added.
 */
package veltavel.blocks;

import java.util.ArrayList;
import java.util.List;

public class EduBlockContainer
{
	public List<EduBlockStore> blockList = new ArrayList<EduBlockStore>();

	public void addBlockToList(EduBlockStore block)
	{
		blockList.add(block);
	}

	public void addBlockToList(int x, int y, int z, int blockID, int meta, int dim)
	{
		blockList.add(new EduBlockStore(x, y, z, blockID, meta, dim));
	}
}
