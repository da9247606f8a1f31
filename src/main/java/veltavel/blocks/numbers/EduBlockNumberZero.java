/*
 * The number block Zero; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberZero extends aqz
{
	public EduBlockNumberZero(int id)
	{
		super(id, akc.c);
	}
}
