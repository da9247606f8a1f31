/*
 * Carries a request of the client to the server; here the free fly (build) mode on or off, as two
 * booleans, and passes itself to the handler's handleRandomClient on arrival.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import unnamed.ey;
import unnamed.ez;

public class EduPacketRandomClient extends ey
{
	/** Whether the packet carries the free fly mode */
	public boolean handleFreeFlyModePacket = false;
	/** Free fly mode on or off */
	public boolean freeMode = false;

	public EduPacketRandomClient()
	{
	}

	@Override
	public void a(ez nethandler)
	{
		nethandler.handleRandomClient(this);
	}

	@Override
	public int a()
	{
		return 2;
	}

	@Override
	public void a(DataInput datainput) throws IOException
	{
		this.handleFreeFlyModePacket = datainput.readBoolean();
		this.freeMode = datainput.readBoolean();
	}

	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		dataoutput.writeBoolean(this.handleFreeFlyModePacket);
		dataoutput.writeBoolean(this.freeMode);
	}
}
