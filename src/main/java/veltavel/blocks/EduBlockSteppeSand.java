/*
 * The SteppeSand block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockSteppeSand extends aqz
{
	public EduBlockSteppeSand(int id)
	{
		super(id, akc.c);
	}
}
