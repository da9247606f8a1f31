/*
 * The number block Pi; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks.numbers;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockNumberPi extends aqz
{
	public EduBlockNumberPi(int id)
	{
		super(id, akc.c);
	}
}
