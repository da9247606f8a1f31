/*
 * Stand-in for Minecraft 1.6.4's sign text packet (obfuscated fz): a position, the sign's lines,
 * and whether it is a big sign (added by the mod's patch).
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class fz extends ey
{
	public int x, y, z;
	public String[] lines;
	public boolean bigSign;

	public fz(int x, int y, int z, String[] lines)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.lines = lines;
	}

	public void a(ez handler)
	{
	}

	public int a()
	{
		return 13;
	}

	public void a(DataInput in) throws IOException
	{
		x = in.readInt();
		y = in.readInt();
		z = in.readInt();
		lines = new String[in.readByte()];
		for (int i = 0; i < lines.length; i++) lines[i] = a(in, Short.MAX_VALUE);
		bigSign = in.readBoolean();
	}

	public void a(DataOutput out) throws IOException
	{
		out.writeInt(x);
		out.writeInt(y);
		out.writeInt(z);
		out.writeByte(lines.length);
		for (String line : lines) a(line, out);
		out.writeBoolean(bigSign);
	}
}
