/*
 * The BuildDisallow block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockBuildDisallow extends aqz
{
	public EduBlockBuildDisallow(int id)
	{
		super(id, akc.c);
	}
}
