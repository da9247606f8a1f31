/*
 * The number block Seven; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberSeven extends aqz
{
	public EduBlockNumberSeven(int id)
	{
		super(id, akc.c);
	}
}
