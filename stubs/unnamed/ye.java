/*
 * Stand-in for Minecraft 1.6.4's item stack (obfuscated ye): an item id, a stack size and a
 * damage value.
 */
package unnamed;

public class ye
{
	/** The item's id. */
	public int d;
	/** The stack size. */
	public int b;
	public int damage;

	public ye(int id, int size, int damage)
	{
		this.d = id;
		this.b = size;
		this.damage = damage;
	}

	/** @return the unlocalized name of the item or its variant, or of the block for a block's id */
	public String a()
	{
		if (yc.g[d] != null) return yc.g[d].d(this);
		if (d < aqz.s.length && aqz.s[d] != null) return aqz.s[d].a();
		return "item.unknown";
	}
}
