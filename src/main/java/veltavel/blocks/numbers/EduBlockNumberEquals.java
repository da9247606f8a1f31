/*
 * The number block Equals; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberEquals extends aqz
{
	public EduBlockNumberEquals(int id)
	{
		super(id, akc.c);
	}
}
