/*
 * Fixed values the server's rules use.
 */
package veltavel.common;

public class EduEnums
{
	/**
	 * Ids of the blocks only operators may dig: the unbreakable blocks of Blocks, 3720 to 3727 and
	 * the quiz block 3730.
	 */
	public static final int[] EDU_ADMIN_BLOCKS = {3720, 3721, 3722, 3723, 3724, 3725, 3726, 3727, 3730};

	/** Height of the world. */
	public static final int MAP_HEIGHT = 256;
}
