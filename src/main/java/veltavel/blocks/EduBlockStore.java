/*
 * One block of an area: its position, id, metadata and dimension.
 */
package veltavel.blocks;

public class EduBlockStore
{
	public int x;
	public int y;
	public int z;
	public int blockID;
	public int meta;
	public int dim;

	public EduBlockStore(int x, int y, int z, int blockID, int meta, int dim)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockID = blockID;
		this.meta = meta;
		this.dim = dim;
	}
}
