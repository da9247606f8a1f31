/*
 * Stand-in for Minecraft 1.6.4's living entity (obfuscated of): its id, world, dimension,
 * position and rotation.
 */
package unnamed;

public class of
{
	private static int nextId = 1;

	/** The entity's id. */
	public int k = nextId++;
	/** The world it is in. */
	public abw q;
	/** The dimension it is in. */
	public int ar;
	/** The position. */
	public double u, v, w;
	/** The motion. */
	public double x, y, z;
	/** Whether it is jumping. */
	public boolean bd;
	/** The rotation: yaw and pitch in degrees. */
	public float A, B;
}
