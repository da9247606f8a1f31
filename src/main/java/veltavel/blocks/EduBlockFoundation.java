/*
 * A plain block type whose idDropped returns 0 regardless of its arguments.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockFoundation extends aqz
{
	public EduBlockFoundation(int id)
	{
		super(id, akc.c);
	}

	public int idDropped(int meta, Random random)
	{	
		return 0;
		
	}

}
