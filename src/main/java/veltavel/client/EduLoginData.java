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
	
    public void readDataFromClient(DataInput par1DataInput) throws IOException
    {
        this.eduProtocolVersion = par1DataInput.readInt();
        this.playerSkin = this.readStringFromDataInput(par1DataInput, 100);
        this.playerAlias = this.readStringFromDataInput(par1DataInput, 20);
        this.playerOriginalUsername = this.readStringFromDataInput(par1DataInput, 100);
        this.isAdmin = par1DataInput.readBoolean();
        this.encryptedServerPassword = this.readStringFromDataInput(par1DataInput, 100);
        this.customSkinFromURL = par1DataInput.readBoolean();
    }

    public void writeDataToServer(DataOutput par1DataOutput) throws IOException
    {
    	par1DataOutput.writeInt(eduProtocolVersion);
        this.writeStringToDataOutput(playerSkin, par1DataOutput);       
    	this.writeStringToDataOutput(playerAlias, par1DataOutput);
    	this.writeStringToDataOutput(playerOriginalUsername, par1DataOutput);
    	par1DataOutput.writeBoolean(isAdmin);
    	this.writeStringToDataOutput(encryptedServerPassword, par1DataOutput);
    	par1DataOutput.writeBoolean(customSkinFromURL);
    }
	
	private void writeStringToDataOutput(String par0Str, DataOutput par1DataOutput) throws IOException
    {
        ey.a(par0Str, par1DataOutput);
    }
	
	private String readStringFromDataInput(DataInput par0DataInput, int par1) throws IOException
    {
        return ey.a(par0DataInput, par1);
    }
	
}
