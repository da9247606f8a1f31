/*
 * The Border block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockBorder extends aqz
{
	public EduBlockBorder(int id)
	{
		super(id, akc.c);
	}
}
