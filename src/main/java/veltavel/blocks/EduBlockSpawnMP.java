/*
 * The SpawnMP block; Blocks.initializeEduBlocks configures it.
 */
package veltavel.blocks;

import unnamed.akc;
import unnamed.aqz;

public class EduBlockSpawnMP extends aqz
{
	public EduBlockSpawnMP(int id)
	{
		super(id, akc.c);
	}
}
