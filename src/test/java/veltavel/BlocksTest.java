/*
 * Checks what Blocks.initializeEduBlocks leaves in aqz.s at indexes 3720 to 3750, including names,
 * creative tab and step sound of single blocks, and what idDropped returns: 0 for foundation and
 * quiz, 3724 for the border.
 */
package veltavel;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

import unnamed.aqz;
import unnamed.ww;

public class BlocksTest
{
	@Test
	public void initializeEduBlocksRegistersThirtyOneBlocks()
	{
		Blocks.initializeEduBlocks();
		Set<aqz> blocks = new HashSet<aqz>();
		// 3750 − 3720 + 1 gives 31 indexes, so a set of size 31 without null shows that each index
		// holds its own distinct entry.
		for (int id = 3720; id <= 3750; id++) blocks.add(aqz.s[id]);
		assertEquals(31, blocks.size());
		assertFalse(blocks.contains(null));
		assertEquals("tile.blockBuildDisallow", aqz.s[3720].a());
		assertEquals("tile.blockQuiz", aqz.s[3730].a());
		assertEquals("tile.edunumber_7", aqz.s[3738].a());
		assertSame(Blocks.blockNumberPi, aqz.s[3750]);
		assertSame(ww.tabEduBlock, Blocks.blockTeleport.creativeTab);
		assertSame(aqz.o, Blocks.blockSteppeSand.stepSound);
	}

	@Test
	public void foundationAndQuizDropNothing()
	{
		Blocks.initializeEduBlocks();
		assertEquals(0, Blocks.blockFoundation.idDropped(0, new Random()));
		assertEquals(0, Blocks.blockQuiz.idDropped(0, new Random()));
		assertEquals(3724, Blocks.blockBorder.idDropped(0, new Random()));
	}
}
