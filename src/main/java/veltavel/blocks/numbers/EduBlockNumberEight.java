/*
 * The number block Eight; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberEight extends aqz
{
	public EduBlockNumberEight(int id)
	{
		super(id, akc.c);
	}
}
