/*
 * Stand-in for Minecraft 1.6.4's item (obfuscated yc): the list of items by id, an item's id
 * (256 above the number it is made with), its unlocalized name and, for an item with variants,
 * the variants by damage value.
 */
package unnamed;

import java.util.List;

public class yc
{
	/** Every item by its id. */
	public static final yc[] g = new yc[32000];

	/** The sign. */
	public static final yc aw = new yc(67, "sign");
	/** The potion. */
	public static final yc potion = new yc(117, "potion");
	/** Wool, the item of block 35: a variant a colour. */
	public static final yc cloth = new yc(35 - 256, "cloth", "white", "orange", "magenta", "lightBlue", "yellow", "lime", "pink", "gray", "silver", "cyan", "purple",
			"blue", "brown", "green", "red", "black");

	public final int cv;
	private final String unlocalizedName;
	/** The variants' names by damage value, none for an item without variants. */
	private final String[] variants;

	public yc(int number, String unlocalizedName, String... variants)
	{
		this.cv = 256 + number;
		this.unlocalizedName = unlocalizedName;
		this.variants = variants;
		g[cv] = this;
	}

	/** @return "item." and the item's name */
	public String a()
	{
		return "item." + unlocalizedName;
	}

	/** @return true for an item with variants */
	public boolean n()
	{
		return variants.length > 0;
	}

	/** Adds a stack of the item to the list, or one of each variant by damage value. */
	public void a(int id, ww tab, List<ye> list)
	{
		for (int damage = 0; damage < Math.max(1, variants.length); damage++)
		{
			list.add(new ye(id, 1, damage));
		}
	}

	/** @return the unlocalized name of the stack: the item's, and the variant's after it */
	public String d(ye stack)
	{
		return n() ? a() + "." + variants[stack.damage] : a();
	}
}
