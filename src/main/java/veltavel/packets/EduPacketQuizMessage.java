/*
 * Carries one quiz question as ten Strings: an ID, title, text, answer count, up to five answers
 * and a location. A packet is built field by field, from a line of a question file that is already
 * split, or empty for a later read. Both read/write pairs encode the ten fields as modified UTF-8
 * in one fixed order. On arrival the packet passes itself to the handler's handleQuiz.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;

import unnamed.ey;
import unnamed.ez;

public class EduPacketQuizMessage extends ey
{

	/**
	 * Every field starts as "", so writing an untouched packet never passes null to writeUTF.
	 */
	public String questionID = "";
	public String questionTitle     = "";
	public String questionText      = "";
	/**
	 * Kept as a String; the array constructor compares it with "0" and otherwise parses it with
	 * Integer.parseInt, so a non-numeric value there throws NumberFormatException.
	 */
	public String questionNumAnswers= "";
	public String location      = "";
	public String questionAnswer1 = "";
	public String questionAnswer2 = "";
	public String questionAnswer3 = "";
	public String questionAnswer4 = "";
	public String questionAnswer5 = "";
	
	/** Constructs a new, empty packet. */
	public EduPacketQuizMessage()
	{
	}
	
	/**
	 * location is the last argument, after the five answers, matching its place at the end of the
	 * wire format.
	 */
	public EduPacketQuizMessage(String questionID, String questionTitle, String questionText, String questionNumAnswers, String questionAnswer1, String questionAnswer2, String questionAnswer3, String questionAnswer4, String questionAnswer5, String location)
	{
		this.questionID = questionID;
		this.questionTitle = questionTitle;
		this.questionText = questionText;
		this.questionNumAnswers = questionNumAnswers;
		this.questionAnswer1 = questionAnswer1;
		this.questionAnswer2 = questionAnswer2;
		this.questionAnswer3 = questionAnswer3;
		this.questionAnswer4 = questionAnswer4;
		this.questionAnswer5 = questionAnswer5;
		this.location = location;
	}
	
	/**
	 * 0. question id <br>
	 * 1. question title <br>
	 * 2. question text <br>
	 * 3. question num answers <br>
	 * 4+. question answers
	 */
	public EduPacketQuizMessage(String[] fileline, String location)
	{
		// A null or single-element array yields an all-empty packet with only location set; any
		// other array needs at least four entries, fileline[0] to fileline[3].
		if (fileline != null && fileline.length != 1)
		{
			this.questionID = fileline[0];
			this.questionTitle = fileline[1];
			this.questionText = fileline[2];
			this.questionNumAnswers = fileline[3];
			
			if (!questionNumAnswers.equals("0"))
			{
				List<String> questionAnswerList = new ArrayList<String>();
				for (int i = 0; i < 5; i++)
				{
					if (i < Integer.parseInt(this.questionNumAnswers))
					{
						questionAnswerList.add(i, fileline[4 + i]);
					} else
					{
						questionAnswerList.add(i, "");
					}
					
				}
				questionAnswer1 = questionAnswerList.get(0);
				questionAnswer2 = questionAnswerList.get(1);
				questionAnswer3 = questionAnswerList.get(2);
				questionAnswer4 = questionAnswerList.get(3);
				questionAnswer5 = questionAnswerList.get(4);
				
			}
			// A count of "0" takes questionAnswer1 from the question-locations file. The file's
			// first line is split at "=", the second part is split on commas, and the fifth value
			// is used; for example "q1=10,64,20,north,oak" gives "oak".
			if (this.questionNumAnswers.equals("0"))
			{
				List<String> locationLines = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapQuestionLocationsFile);
				String[] info = locationLines.get(0).split("=")[1].split(",");
				// Only a missing fifth value is caught here, leaving all answers empty. An empty
				// file or a first line without "=" throws out of the constructor, because those
				// steps sit outside the try.
				try
				{
					questionAnswer1 = info[4];
				} catch (Exception e)
				{
					System.out.println("Failed to find the answer for fill blank in file");
					questionAnswer1 = "";
					questionAnswer2 = "";
					questionAnswer3 = "";
					questionAnswer4 = "";
					questionAnswer5 = "";
				}
			}
		} else
		{
			this.questionID = "";
			this.questionTitle = "";
			this.questionText = "";
			this.questionNumAnswers = "";
			this.questionAnswer1 = "";
			this.questionAnswer2 = "";
			this.questionAnswer3 = "";
			this.questionAnswer4 = "";
			this.questionAnswer5 = "";
		}
		// location is set on every path, including the empty-packet case.
		this.location = location;
	}
	
	/** Reads the raw packet data from the data stream. */
	public void readPacketData(DataInputStream datainputstream) throws IOException
	{
		// Reads the ten strings in the order writePacketData sends them; location travels last
		// even though it is declared fifth.
		this.questionID = datainputstream.readUTF();
		this.questionTitle = datainputstream.readUTF();
		this.questionText = datainputstream.readUTF();
		this.questionNumAnswers = datainputstream.readUTF();
		this.questionAnswer1 = datainputstream.readUTF();
		this.questionAnswer2 = datainputstream.readUTF();
		this.questionAnswer3 = datainputstream.readUTF();
		this.questionAnswer4 = datainputstream.readUTF();
		this.questionAnswer5 = datainputstream.readUTF();
		this.location = datainputstream.readUTF();
	}
	
	/** Writes the raw packet data to the data stream. */
	public void writePacketData(DataOutputStream dataoutputstream) throws IOException
	{
		// writeUTF throws UTFDataFormatException if a value encodes to more than 65535 bytes.
		dataoutputstream.writeUTF(this.questionID);
		dataoutputstream.writeUTF(this.questionTitle);
		dataoutputstream.writeUTF(this.questionText);
		dataoutputstream.writeUTF(this.questionNumAnswers);
		dataoutputstream.writeUTF(this.questionAnswer1);
		dataoutputstream.writeUTF(this.questionAnswer2);
		dataoutputstream.writeUTF(this.questionAnswer3);
		dataoutputstream.writeUTF(this.questionAnswer4);
		dataoutputstream.writeUTF(this.questionAnswer5);
		dataoutputstream.writeUTF(this.location);
	}
	
	/** Defines the action performed once a packet arrives at its destination. Client/Server packet handlers differ */
	@Override
	public void a(ez nethandler)
	{
		nethandler.handleQuiz(this);
	}
	
	/** Abstract. Returns the packet size */
	@Override
	public int a()
	{
		// A fixed figure, not computed from the string lengths.
		return 5000;
	}
	
	/** Abstract. Reads the raw packet data from the data stream. */
	@Override
	public void a(DataInput datainput) throws IOException
	{
		// Same layout as readPacketData; all four read/write methods must change together.
		this.questionID = datainput.readUTF();
		this.questionTitle = datainput.readUTF();
		this.questionText = datainput.readUTF();
		this.questionNumAnswers = datainput.readUTF();
		this.questionAnswer1 = datainput.readUTF();
		this.questionAnswer2 = datainput.readUTF();
		this.questionAnswer3 = datainput.readUTF();
		this.questionAnswer4 = datainput.readUTF();
		this.questionAnswer5 = datainput.readUTF();
		this.location = datainput.readUTF();
	}
	
	/** Abstract. Writes the raw packet data to the data stream. */
	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		dataoutput.writeUTF(this.questionID);
		dataoutput.writeUTF(this.questionTitle);
		dataoutput.writeUTF(this.questionText);
		dataoutput.writeUTF(this.questionNumAnswers);
		dataoutput.writeUTF(this.questionAnswer1);
		dataoutput.writeUTF(this.questionAnswer2);
		dataoutput.writeUTF(this.questionAnswer3);
		dataoutput.writeUTF(this.questionAnswer4);
		dataoutput.writeUTF(this.questionAnswer5);
		dataoutput.writeUTF(this.location);
	}
	
}
