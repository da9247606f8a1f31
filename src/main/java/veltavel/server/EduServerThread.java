/*
 * Keeps the data commands (file and world changes) waiting to be run on the server, in order.
 */
package veltavel.server;

import java.util.ArrayList;
import java.util.List;

public class EduServerThread
{
	public static final List<Runnable> dataCommands = new ArrayList<Runnable>();

	/** Runs every waiting data command and empties the list. */
	public static synchronized void excecuteAllDataCommands()
	{
		List<Runnable> commands = new ArrayList<Runnable>(dataCommands);
		dataCommands.clear();
		for (Runnable command : commands) command.run();
	}
}
