/*
 * The number block One; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberOne extends aqz
{
	public EduBlockNumberOne(int id)
	{
		super(id, akc.c);
	}
}
