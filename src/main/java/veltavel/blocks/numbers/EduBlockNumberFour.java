/*
 * The number block Four; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberFour extends aqz
{
	public EduBlockNumberFour(int id)
	{
		super(id, akc.c);
	}
}
