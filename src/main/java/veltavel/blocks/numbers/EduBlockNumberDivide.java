/*
 * The number block Divide; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberDivide extends aqz
{
	public EduBlockNumberDivide(int id)
	{
		super(id, akc.c);
	}
}
