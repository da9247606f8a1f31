/*
 * The BuildAllow block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockBuildAllow extends aqz
{
	public EduBlockBuildAllow(int id)
	{
		super(id, akc.c);
	}
}
