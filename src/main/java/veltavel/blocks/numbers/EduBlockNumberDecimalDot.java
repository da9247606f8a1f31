/*
 * The number block DecimalDot; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberDecimalDot extends aqz
{
	public EduBlockNumberDecimalDot(int id)
	{
		super(id, akc.c);
	}
}
