/*
 * Stand-in for Minecraft 1.6.4's player list of a server (obfuscated hn): the players online, the
 * operators, sending packets to players and moving a player (the mod's patch adds the edu members).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class hn
{
	public final List<jv> players = new ArrayList<jv>();
	/** Operators' names in lower case. */
	public final Set<String> ops = new HashSet<String>();

	public List eduGetPlayerEntityList()
	{
		return players;
	}

	public String[] eduGetPlayerAliasList()
	{
		String[] names = new String[players.size()];
		for (int i = 0; i < names.length; i++) names[i] = players.get(i).getName();
		return names;
	}

	/** @return the online player of that name, any case, or null */
	public jv f(String name)
	{
		for (jv player : players)
		{
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public boolean eduIsOp(String name)
	{
		return ops.contains(name.toLowerCase());
	}

	/** Sends the packet to every player. */
	public void a(ey packet)
	{
		for (jv player : players) player.a.b(packet);
	}

	public void sendPacketToPlayer(String name, ey packet)
	{
		jv player = f(name);
		if (player != null) player.a.b(packet);
	}

	public void sendPlayerToOtherDimensionXYZ(jv player, int dimension, double x, double y, double z, float yaw, float pitch)
	{
		player.ar = dimension;
		player.q = player.b_5.getWorldManager(dimension);
		player.u = x;
		player.v = y;
		player.w = z;
		player.A = yaw;
		player.B = pitch;
	}
}
