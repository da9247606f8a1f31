/*
 * A plain block type whose idDropped returns 0 regardless of its arguments.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockFoundation extends aqz
{
	public EduBlockFoundation(int i)
	{
		super(i, akc.c);
	}

	public int idDropped(int idavh, Random random)
	{	
		return 0;
		
	}

}
