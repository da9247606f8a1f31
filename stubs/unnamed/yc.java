/*
 * Stand-in for Minecraft 1.6.4's item (obfuscated yc): the list of items by id, an item's id
 * (256 above the number it is made with) and its unlocalized name.
 */
package unnamed;

public class yc
{
	/** Every item by its id. */
	public static final yc[] g = new yc[32000];

	/** The sign. */
	public static final yc aw = new yc(67, "sign");

	public final int cv;
	private final String unlocalizedName;

	public yc(int number, String unlocalizedName)
	{
		this.cv = 256 + number;
		this.unlocalizedName = unlocalizedName;
		g[cv] = this;
	}

	/** @return "item." and the item's name */
	public String a()
	{
		return "item." + unlocalizedName;
	}
}
