/*
 * The Teleport block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockTeleport extends aqz
{
	public EduBlockTeleport(int id)
	{
		super(id, akc.c);
	}
}
