/*
 * Stand-in for Minecraft 1.6.4's packet that removes entities from a client (obfuscated ff).
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ff extends ey
{
	public int[] entityIds;

	public ff(int[] entityIds)
	{
		this.entityIds = entityIds;
	}

	public void a(ez handler)
	{
	}

	public int a()
	{
		return 1 + entityIds.length * 4;
	}

	public void a(DataInput in) throws IOException
	{
		entityIds = new int[in.readByte()];
		for (int i = 0; i < entityIds.length; i++) entityIds[i] = in.readInt();
	}

	public void a(DataOutput out) throws IOException
	{
		out.writeByte(entityIds.length);
		for (int id : entityIds) out.writeInt(id);
	}
}
