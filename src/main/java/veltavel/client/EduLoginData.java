package veltavel.client;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import unnamed.ey;

/**
 * Class to save all important information about a student/teacher for login
 * <p>
 * Attention: all porperties read and writeable from either client or server
 * 
 */
public class EduLoginData {
	
	public String standardServerIP; //IP of the server
	public int standardServerPort; //Port of the server
	public String standardServerPassword; //Standard ServerPassword
	public String playerSkin; //Skin of the player
	public String playerAlias; //Alias of the player
	public String playerOriginalUsername; //Real username of the player
	public boolean isAdmin; //Teacher or student login
	public String encryptedServerPassword; //MD5 hash of the password for login procedure
	public boolean customSkinFromURL;
	public int eduProtocolVersion;
	
	//Empty constructor needed for Client sent LoginData 
    public EduLoginData() 
    {
    }

	public EduLoginData(String parStandardServerIP, int parStandardServerPort,
			int parEduProtocolVersion, String parPlayerSkin, String parPlayerAlias,
			String parPlayerOriginalUsername, boolean parIsAdmin, String parStandardServerPassword,
			boolean parCustomSkinFromURL) 
	{
		// General settings
		this.standardServerIP = parStandardServerIP;
		this.standardServerPort = parStandardServerPort;
		this.standardServerPassword = parStandardServerPassword;
		this.eduProtocolVersion = parEduProtocolVersion;
		this.playerSkin = parPlayerSkin;
		this.playerAlias = parPlayerAlias;
		this.playerOriginalUsername = parPlayerOriginalUsername;
		this.isAdmin = parIsAdmin;
		this.encryptedServerPassword = EduSecurity.getMd5(parStandardServerPassword);
		this.customSkinFromURL = parCustomSkinFromURL;
	}
	
    public void readDataFromClient(DataInput input) throws IOException
    {
        this.eduProtocolVersion = input.readInt();
        this.playerSkin = this.readStringFromDataInput(input, 100);
        this.playerAlias = this.readStringFromDataInput(input, 20);
        this.playerOriginalUsername = this.readStringFromDataInput(input, 100);
        this.isAdmin = input.readBoolean();
        this.encryptedServerPassword = this.readStringFromDataInput(input, 100);
        this.customSkinFromURL = input.readBoolean();
    }

    public void writeDataToServer(DataOutput output) throws IOException
    {
    	output.writeInt(eduProtocolVersion);
        this.writeStringToDataOutput(playerSkin, output);       
    	this.writeStringToDataOutput(playerAlias, output);
    	this.writeStringToDataOutput(playerOriginalUsername, output);
    	output.writeBoolean(isAdmin);
    	this.writeStringToDataOutput(encryptedServerPassword, output);
    	output.writeBoolean(customSkinFromURL);
    }
	
	private void writeStringToDataOutput(String text, DataOutput output) throws IOException
    {
        ey.a(text, output);
    }
	
	private String readStringFromDataInput(DataInput input, int maxLength) throws IOException
    {
        return ey.a(input, maxLength);
    }
	
}
