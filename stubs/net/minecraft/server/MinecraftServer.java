/*
 * Stand-in for Minecraft 1.6.4's server: its task under way, its game mode, its player list and
 * its worlds by dimension (the mod's patch adds the edu members).
 */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import unnamed.ace;
import unnamed.hn;
import unnamed.js;

public class MinecraftServer
{
	/** The task under way ("Preparing spawn area" while a world is made), null when idle. */
	public String d;
	public ace gameType = ace.SURVIVAL;
	private final hn configurationManager = new hn();
	private final Map<Integer, js> worlds = new HashMap<Integer, js>();

	/** Sets the game mode of the server. */
	public void a(ace gameType)
	{
		this.gameType = gameType;
	}

	public hn af()
	{
		return configurationManager;
	}

	public hn eduGetServerConfigManager()
	{
		return configurationManager;
	}

	/** @return the world of the dimension, made on first use */
	public js getWorldManager(int dimension)
	{
		if (!worlds.containsKey(dimension)) worlds.put(dimension, new js());
		return worlds.get(dimension);
	}
}
