/*
 * Stand-in for Minecraft 1.6.4's block material (obfuscated akc): the two materials the mod's
 * blocks are made of.
 */
package unnamed;

public class akc
{
	public static final akc c = new akc("rock");
	public static final akc q = new akc("circuits");

	public final String name;

	public akc(String name)
	{
		this.name = name;
	}
}
