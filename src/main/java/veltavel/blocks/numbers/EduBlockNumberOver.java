/*
 * The number block Over; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberOver extends aqz
{
	public EduBlockNumberOver(int id)
	{
		super(id, akc.c);
	}
}
