/*
 * The number block Add; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberAdd extends aqz
{
	public EduBlockNumberAdd(int id)
	{
		super(id, akc.c);
	}
}
