/*
 * The number block Nine; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberNine extends aqz
{
	public EduBlockNumberNine(int id)
	{
		super(id, akc.c);
	}
}
