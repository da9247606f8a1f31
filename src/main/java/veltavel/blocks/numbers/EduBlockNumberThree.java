/*
 * The number block Three; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberThree extends aqz
{
	public EduBlockNumberThree(int id)
	{
		super(id, akc.c);
	}
}
