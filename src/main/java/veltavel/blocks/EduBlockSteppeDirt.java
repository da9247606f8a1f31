/*
 * The SteppeDirt block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockSteppeDirt extends aqz
{
	public EduBlockSteppeDirt(int id)
	{
		super(id, akc.c);
	}
}
