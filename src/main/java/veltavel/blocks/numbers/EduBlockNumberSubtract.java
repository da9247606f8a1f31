/*
 * The number block Subtract; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberSubtract extends aqz
{
	public EduBlockNumberSubtract(int id)
	{
		super(id, akc.c);
	}
}
