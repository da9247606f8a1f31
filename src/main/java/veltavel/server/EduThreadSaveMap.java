/*
 * Saves the world in a thread of its own, started on construction, by asking the dedicated server
 * to run its save-all command.
 */
package veltavel.server;

import unnamed.is;

public class EduThreadSaveMap extends Thread
{
	private final is dedicatedServer;

	public EduThreadSaveMap(is dedicatedServer)
	{
		this.dedicatedServer = dedicatedServer;
		start();
	}

	@Override
	public void run()
	{
		dedicatedServer.a("save-all", dedicatedServer);
	}
}
