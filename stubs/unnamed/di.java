/*
 * Stand-in for Minecraft 1.6.4's packet that shows a player to a client (obfuscated di): the
 * player's entity id, name and position.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class di extends ey
{
	public int entityId;
	public String name;
	public double x, y, z;

	public di(uf player)
	{
		entityId = player.k;
		name = player.getName();
		x = player.u;
		y = player.v;
		z = player.w;
	}

	public void a(ez handler)
	{
	}

	public int a()
	{
		return 28;
	}

	public void a(DataInput in) throws IOException
	{
		entityId = in.readInt();
		name = a(in, 16);
		x = in.readDouble();
		y = in.readDouble();
		z = in.readDouble();
	}

	public void a(DataOutput out) throws IOException
	{
		out.writeInt(entityId);
		a(name, out);
		out.writeDouble(x);
		out.writeDouble(y);
		out.writeDouble(z);
	}
}
