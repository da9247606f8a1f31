/*
 * Stand-in for Minecraft 1.6.4's game event packet (obfuscated ef): an event number and its value,
 * e.g. 3 and a game mode's id for a changed game mode.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ef extends ey
{
	public int eventType;
	public int value;

	public ef(int eventType, int value)
	{
		this.eventType = eventType;
		this.value = value;
	}

	public void a(ez handler)
	{
	}

	public int a()
	{
		return 2;
	}

	public void a(DataInput in) throws IOException
	{
		eventType = in.readByte();
		value = in.readByte();
	}

	public void a(DataOutput out) throws IOException
	{
		out.writeByte(eventType);
		out.writeByte(value);
	}
}
