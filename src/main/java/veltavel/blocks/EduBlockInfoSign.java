/*
 * The InfoSign block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockInfoSign extends aqz
{
	public EduBlockInfoSign(int id)
	{
		super(id, akc.c);
	}
}
