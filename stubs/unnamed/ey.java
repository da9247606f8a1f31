/*
 * Stand-in for Minecraft 1.6.4's packet (obfuscated ey): what a packet must do, and the helpers
 * that write and read a string as a length and its chars.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class ey
{
	/** Hands the packet to its handler's method. */
	public abstract void a(ez handler);

	/** @return the packet's size */
	public abstract int a();

	public abstract void a(DataInput in) throws IOException;

	public abstract void a(DataOutput out) throws IOException;

	public static void a(String text, DataOutput out) throws IOException
	{
		if (text.length() > Short.MAX_VALUE) throw new IOException("String too big");
		out.writeShort(text.length());
		out.writeChars(text);
	}

	public static String a(DataInput in, int maxLength) throws IOException
	{
		short length = in.readShort();
		if (length > maxLength) throw new IOException("Received string length longer than maximum allowed (" + length + " > " + maxLength + ")");
		if (length < 0) throw new IOException("Received string length is less than zero! Weird string!");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) text.append(in.readChar());
		return text.toString();
	}
}
