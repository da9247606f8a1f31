/*
 * Stand-in for Minecraft 1.6.4's player (obfuscated uf): a name, an inventory, the abilities the
 * mod's patch adds (frozen, spectating), and the chat lines it is sent and items it drops, kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class uf extends of
{
	/** The player's inventory. */
	public static class Inventory
	{
		/** The main slots, null when empty. */
		public ye[] a = new ye[36];
		/** The selected hotbar slot. */
		public int c;

		/** Puts the stack in the first empty slot. @return false when all are full */
		public boolean a(ye stack)
		{
			for (int i = 0; i < a.length; i++)
			{
				if (a[i] == null)
				{
					a[i] = stack;
					return true;
				}
			}
			return false;
		}
	}

	/** The abilities the mod's patch gives a player. */
	public static class PlayerAbilities
	{
		public boolean isFreezed;
		public boolean spectate;
	}

	public Inventory bn = new Inventory();
	public PlayerAbilities playerabilities = new PlayerAbilities();
	public final List<String> chatLines = new ArrayList<String>();
	public final List<ye> droppedItems = new ArrayList<ye>();
	private final String name;

	public uf(abw world, String name)
	{
		this.q = world;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** Sends the player a chat line. */
	public void a(String line)
	{
		chatLines.add(line);
	}

	/** Sends the player a chat line. */
	public void a(cv line)
	{
		chatLines.add(line.toString());
	}

	/** Drops the stack in front of the player. */
	public void b(ye stack)
	{
		droppedItems.add(stack);
	}
}
