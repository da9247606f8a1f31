/*
 * Stand-in for Minecraft 1.6.4's block change packet (obfuscated gg): a position with the block
 * id and metadata the world holds there.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class gg extends ey
{
	public int x, y, z, blockId, meta;

	public gg(int x, int y, int z, abw world)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockId = world.a(x, y, z);
		this.meta = world.h(x, y, z);
	}

	public void a(ez handler)
	{
	}

	public int a()
	{
		return 20;
	}

	public void a(DataInput in) throws IOException
	{
		x = in.readInt();
		y = in.readInt();
		z = in.readInt();
		blockId = in.readInt();
		meta = in.readInt();
	}

	public void a(DataOutput out) throws IOException
	{
		out.writeInt(x);
		out.writeInt(y);
		out.writeInt(z);
		out.writeInt(blockId);
		out.writeInt(meta);
	}
}
