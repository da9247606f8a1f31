/*
 * Stand-in for Minecraft 1.6.4's math helper (obfuscated ls).
 */
package unnamed;

public class ls
{
	/** @return the largest int not above the value */
	public static int c(double value)
	{
		int i = (int) value;
		return value < i ? i - 1 : i;
	}
}
