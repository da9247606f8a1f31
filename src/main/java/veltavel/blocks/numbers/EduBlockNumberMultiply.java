/*
 * The number block Multiply; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberMultiply extends aqz
{
	public EduBlockNumberMultiply(int id)
	{
		super(id, akc.c);
	}
}
