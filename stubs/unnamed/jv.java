/*
 * Stand-in for Minecraft 1.6.4's player on the server (obfuscated jv): its server (b_5), its
 * connection (a) that keeps the packets sent to the player, the game mode of its item-in-world
 * manager, and the messages the mod's patch sends its client.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class jv extends uf
{
	/** The player's connection: keeps the packets sent to the player. */
	public static class NetServerHandler extends ez
	{
		public final List<ey> packets = new ArrayList<ey>();

		public void b(ey packet)
		{
			packets.add(packet);
		}
	}

	/** How the player digs and places: the game mode. */
	public static class ItemInWorldManager
	{
		public ace gameType = ace.SURVIVAL;

		public void a(ace gameType)
		{
			this.gameType = gameType;
		}
	}

	public final NetServerHandler a = new NetServerHandler();
	public MinecraftServer b_5;
	/** The messages sent to the player's client, one command line each. */
	public final List<String> eduServerMessages = new ArrayList<String>();
	private final ItemInWorldManager itemInWorldManager = new ItemInWorldManager();

	/** A player in the server's world of dimension 0. */
	public jv(MinecraftServer server, String name)
	{
		super(server.getWorldManager(0), name);
		this.b_5 = server;
	}

	public ItemInWorldManager eduGetItemInWorldManager()
	{
		return itemInWorldManager;
	}

	public void sendEduServerMessage(String message)
	{
		eduServerMessages.add(message);
	}
}
