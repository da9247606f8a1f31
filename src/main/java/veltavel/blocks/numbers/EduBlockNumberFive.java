/*
 * The number block Five; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberFive extends aqz
{
	public EduBlockNumberFive(int id)
	{
		super(id, akc.c);
	}
}
