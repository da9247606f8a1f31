/*
 * The number block LessThan; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberLessThan extends aqz
{
	public EduBlockNumberLessThan(int id)
	{
		super(id, akc.c);
	}
}
