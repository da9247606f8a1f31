/*
 * Stand-in for Minecraft 1.6.4's block (obfuscated aqz): the list of blocks by id, a block's id
 * and names, the configuration chain the mod calls when it builds its blocks, and the block events
 * the mod overrides (placed, broken, right-clicked, blown up, drops, redstone power).
 */
package unnamed;

import java.util.Random;

public class aqz
{
	/** The sound a block makes when walked on. */
	public static class StepSound
	{
		public final String name;

		public StepSound(String name)
		{
			this.name = name;
		}
	}

	public static final StepSound i = new StepSound("gravel");
	public static final StepSound l = new StepSound("stone");
	public static final StepSound o = new StepSound("sand");

	/** Every block by its id; a new block takes its place here, replacing what was there. */
	public static final aqz[] s = new aqz[4096];

	/** The standing sign and the wall sign. */
	public static final aqz aI = new aqz(63, akc.c).c("sign");
	public static final aqz aN = new aqz(68, akc.c).c("sign");

	public final int cF;
	public final akc material;
	public float hardness;
	public float resistance;
	public StepSound stepSound = l;
	public ww creativeTab;
	public String textureName;
	private String unlocalizedName = "";

	public aqz(int id, akc material)
	{
		this.cF = id;
		this.material = material;
		s[id] = this;
	}

	/** Makes the block unbreakable. */
	public aqz r()
	{
		hardness = -1.0F;
		return this;
	}

	public aqz b(float resistance)
	{
		this.resistance = resistance;
		return this;
	}

	public aqz c(float hardness)
	{
		this.hardness = hardness;
		return this;
	}

	public aqz a(StepSound sound)
	{
		this.stepSound = sound;
		return this;
	}

	public aqz c(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public aqz a(ww tab)
	{
		this.creativeTab = tab;
		return this;
	}

	public aqz d(String textureName)
	{
		this.textureName = textureName;
		return this;
	}

	/** @return the unlocalized name, "tile." and the name given to c(String) */
	public String a()
	{
		return "tile." + unlocalizedName;
	}

	/** Placed by a living entity holding the stack. */
	public void a(abw world, int x, int y, int z, of placer, ye stack)
	{
	}

	/** Broken or replaced; blockId and meta are what stood there. */
	public void a(abw world, int x, int y, int z, int blockId, int meta)
	{
	}

	/** Right-clicked by a player. @return true when the click was used */
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** Destroyed by an explosion. */
	public void a(abw world, int x, int y, int z, abr explosion)
	{
	}

	/** @return how many items the broken block drops */
	public int a(Random random)
	{
		return 1;
	}

	/** @return the id of the item the broken block drops, 0 for none */
	public int idDropped(int meta, Random random)
	{
		return cF;
	}

	/** @return the weak redstone power given to a side */
	public int b(acf access, int x, int y, int z, int side)
	{
		return 0;
	}

	/** @return the strong redstone power given to a side */
	public int c(acf access, int x, int y, int z, int side)
	{
		return 0;
	}

	/** @return true when the block gives redstone power */
	public boolean f()
	{
		return false;
	}
}
