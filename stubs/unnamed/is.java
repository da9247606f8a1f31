/*
 * Stand-in for Minecraft 1.6.4's dedicated server (obfuscated is): it keeps the console commands
 * it is asked to run, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class is extends MinecraftServer
{
	public final List<String> commands = new ArrayList<String>();

	/** Queues a console command from the sender. */
	public void a(String command, MinecraftServer sender)
	{
		commands.add(command);
	}
}
