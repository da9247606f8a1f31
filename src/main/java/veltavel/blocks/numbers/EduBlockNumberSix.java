/*
 * The number block Six; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberSix extends aqz
{
	public EduBlockNumberSix(int id)
	{
		super(id, akc.c);
	}
}
