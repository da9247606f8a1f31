/*
 * Carries an assignment title and description as an ey packet, encoding both as modified UTF-8
 * strings and passing itself to the handler's handleAssignment on arrival.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import unnamed.ey;
import unnamed.ez;

/** Packet which contains data: String with title and String with description */
public class EduPacketAssignment extends ey
{

	/** title of the assignment */
	public String assignmentTitle     = "";
	/** description of the assignment */
	public String assignmentDescription = "";
	
	public EduPacketAssignment()
	{
	}
	
	public EduPacketAssignment(String title, String description)
	{
		this.assignmentTitle = title;
		this.assignmentDescription = description;
	}
	
	/** Defines the action performed once a packet arrives at its destination. Client/Server packet handlers differ */
	@Override
	public void a(ez nethandler)
	{
		nethandler.handleAssignment(this);
	}
	
	/** Abstract. Returns the packet size */
	@Override
	public int a()
	{
		// Sums character counts rather than encoded bytes; for example "Quiz" and "Build a house"
		// give 4 + 13 = 17.
		return this.assignmentTitle.length() + this.assignmentDescription.length();
	}
	
	/** Abstract. Reads the raw packet data from the data stream. */
	@Override
	public void a(DataInput datainput) throws IOException
	{
		// Title is read before description, the same order a(DataOutput) writes them, so changing
		// the order on one side needs the same change on the other.
		this.assignmentTitle = datainput.readUTF();
		this.assignmentDescription = datainput.readUTF();
	}
	
	/** Abstract. Writes the raw packet data to the data stream. */
	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		dataoutput.writeUTF(this.assignmentTitle);
		dataoutput.writeUTF(this.assignmentDescription);
	}
}
