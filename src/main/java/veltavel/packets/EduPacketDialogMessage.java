/*
 * Carries an info block's dialog to the client: the page text, the block's "x.y.z" location, the
 * page shown, the page count and the wiki flag. On arrival the packet passes itself to the
 * handler's handleDialog.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import unnamed.ey;
import unnamed.ez;

public class EduPacketDialogMessage extends ey
{
	public String data = "";
	public String location = "";
	public int page;
	public int pageAmount;
	public boolean isWikiBlock;

	public EduPacketDialogMessage()
	{
	}

	public EduPacketDialogMessage(String data, String location, int page, int pageAmount, boolean isWikiBlock)
	{
		this.data = data;
		this.location = location;
		this.page = page;
		this.pageAmount = pageAmount;
		this.isWikiBlock = isWikiBlock;
	}

	@Override
	public void a(ez nethandler)
	{
		nethandler.handleDialog(this);
	}

	@Override
	public int a()
	{
		return 2 + data.length() * 2 + 2 + location.length() * 2 + 4 + 4 + 1;
	}

	@Override
	public void a(DataInput datainput) throws IOException
	{
		this.data = a(datainput, Short.MAX_VALUE);
		this.location = a(datainput, Short.MAX_VALUE);
		this.page = datainput.readInt();
		this.pageAmount = datainput.readInt();
		this.isWikiBlock = datainput.readBoolean();
	}

	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		a(this.data, dataoutput);
		a(this.location, dataoutput);
		dataoutput.writeInt(this.page);
		dataoutput.writeInt(this.pageAmount);
		dataoutput.writeBoolean(this.isWikiBlock);
	}
}
