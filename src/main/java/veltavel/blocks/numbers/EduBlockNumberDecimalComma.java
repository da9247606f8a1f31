/*
 * The number block DecimalComma; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberDecimalComma extends aqz
{
	public EduBlockNumberDecimalComma(int id)
	{
		super(id, akc.c);
	}
}
