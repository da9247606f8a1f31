/*
 * The number block Two; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberTwo extends aqz
{
	public EduBlockNumberTwo(int id)
	{
		super(id, akc.c);
	}
}
