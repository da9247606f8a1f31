/*
 * Shows a login screen with a student tab and a teacher tab and, once the user confirms, records
 * the login details and calls f.a with a new bcy built from the stored server address. A_ clears
 * and refills every list of tabs, buttons, skin previews and the password field, and the other
 * handlers index into those lists, so they need A_ to have run first. Which tab is active is held
 * only in the first tab's selected flag, read through isStudentButtonSelected, and both drawing
 * and Enter handling branch on it. A login button click and Enter both end in connectToServer,
 * with the teacher flag set by the active tab.
 */
package veltavel.client;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.GameVersion;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.avn;
import unnamed.awe;
import unnamed.bcy;
import unnamed.bda;
import unnamed.bjo;
import unnamed.blt;
import unnamed.bv;

public class EduGuiConnectToServer extends awe
{
    private boolean drawEduButtons = false;

	private List<EduGuiTabButton> listButtons = new ArrayList<EduGuiTabButton>();
	private List<EduGuiButton> listTeacherButtons = new ArrayList<EduGuiButton>();
	private List<EduGuiButton> listStudentButtons = new ArrayList<EduGuiButton>();
	private List<EduDrawTexture> listSkinsFemale = new ArrayList<EduDrawTexture>();
	private List<EduDrawTexture> listSkinsMale = new ArrayList<EduDrawTexture>();
	
	private List<EduGuiTextField> textFieldList = new ArrayList<EduGuiTextField>();
    /**
     * Zero-based index into listSkinsMale and listSkinsFemale, kept between 0 and
     * skinStudentAmount - 1 by the decrement and increment branches in a(aut); the skin number
     * handed to EduClientFunctions is always currentSkin + 1.
     */
    private int currentSkin = 0;
    private String serverIP;
    private int serverPort;
    private String constructorTeacherPassword = "";
    private boolean constructorSelectStudentButton = true;
    /**
     * Adds a message only while the teacher tab is active; the constructor sets it and nothing in
     * this class changes it afterwards.
     */
    private boolean wrongPassword = false;
	
	/**
	 * Only stores the arguments; every list stays empty until A_ runs, so isStudentButtonSelected
	 * or any get(0) call before then would fail.
	 */
	public EduGuiConnectToServer(String serverIP, int serverPort, boolean selectStudentButton, String teacherPassword, boolean wrongPassword)
    {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
        System.out.println("Showing edu connect GUI to connect to server "+serverIP+", "+serverPort);
        this.constructorSelectStudentButton = selectStudentButton;
        this.constructorTeacherPassword = teacherPassword;
        this.wrongPassword = wrongPassword;
    }
    
    @Override
    public void A_()
    {
 		bv stringtranslate = bv.a();
		
		// The list i is cleared before its single entry is added, so repeated A_ calls never stack
		// copies.
		this.i.clear();
		this.i.add(new aut(0, 0, 0, 80, 20, "<- "+stringtranslate.a("gui.cancel")));
		
		//Initializing left and right button lists
		Keyboard.enableRepeatEvents(true);
		// Every custom list is cleared too, for the same reason: each A_ call rebuilds everything
		// from scratch.
		this.listButtons.clear();
		this.listTeacherButtons.clear();
		this.listStudentButtons.clear();
		this.textFieldList.clear();
		this.listSkinsFemale.clear();
		this.listSkinsMale.clear();
		
		//Teacher/Student tab buttons
        this.listButtons.add(new EduGuiTabButton(1, g / 2 - 120, h / 2 - 77, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.iamstudent")));
        this.listButtons.add(new EduGuiTabButton(2, g / 2 - 10, h / 2 - 77, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.iamteacher")));
       
        //Teacher's login
        this.textFieldList.add(0, new EduGuiTextField(this, this.o, g / 2 - 120, h / 2 - 20, 205, 15, ""));
		// A limit of 15 bounds typing, and pasting too: the paste room is min(15, 32) minus the
		// current length.
		this.textFieldList.get(0).setMaxStringLength(15);
		this.textFieldList.get(0).helpText = bv.a().a("MinecraftEdu.GuiConnecting.password");
		this.textFieldList.get(0).setText(constructorTeacherPassword);
		// Cleared after its first use, so a later A_ call rebuilds the field empty instead of
		// filling in the old password again.
		constructorTeacherPassword = "";
		
		// One button goes to the teacher list and three to the student list; index 0 of each is
		// the login button whose h flag the tab logic toggles.
		this.listTeacherButtons.add(new EduGuiButton(3, g / 2 - 65, h / 2 + 50, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.LoginAsTeacher")));
		this.listStudentButtons.add(new EduGuiButton(4, g / 2 + 30, h / 2 + 50, 50, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.LoginAsStudent")));
		this.listStudentButtons.add(new EduGuiButton(5, g / 2 - 160, h / 2 + 0, 30, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.Previous")));
		this.listStudentButtons.add(new EduGuiButton(6, g / 2 - 40, h / 2 + 0, 30, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.Next")));
		
		//Without premium only a single student skin is offered
		if(GameVersion.getEduVersion() == 0)
			{
			// This writes skinStudentAmount on the object from EduClientSettings.getS(), which the
			// loops below and the increment branch read, so with a count of 1 the only reachable
			// index is 0.
			EduClientSettings.getS().skinStudentAmount = 1;
			}
		
		for (int i = 0; i < EduClientSettings.getS().skinStudentAmount; i++)
			{
			// Preview files are numbered from 1 while indices start at 0: with skinStudentAmount
			// 3, index 0 loads EduStudentFemale1Prev.png and index 2 loads
			// EduStudentFemale3Prev.png.
			this.listSkinsFemale.add(i, new EduDrawTexture(g / 2 - 120, h / 2 - 40, 0, 0, 70, 100, "veltavel_textures/preview/EduStudentFemale"+(i+1)+"Prev.png"));
			}
		for (int i = 0; i < EduClientSettings.getS().skinStudentAmount; i++)
			{
			this.listSkinsMale.add(i, new EduDrawTexture(g / 2 - 120, h / 2 - 40, 0, 0, 70, 100, "veltavel_textures/preview/EduStudentMale"+(i+1)+"Prev.png"));
			}
			
		// Picks the starting tab; in teacher mode the password field is also focused, so typing
		// reaches it without a click.
		if(constructorSelectStudentButton)
			{
			//Select Student mode
			this.listButtons.get(0).selected = true;
			this.listTeacherButtons.get(0).h = false;
			}
		else
			{
			//Select Teacher mode
			this.listButtons.get(1).selected = true;
			this.textFieldList.get(0).isFocused = true;
			this.listStudentButtons.get(0).h = false;
			}
    }
    
    @Override
    public void c()
    {
        for (int i = 0; i < this.textFieldList.size(); i++)
        {
        	this.textFieldList.get(i).updateCursorCounter();
        }
        
    }
    
    @Override
    protected void a(char typedChar, int keyCode)
    {
    	//Ignore the synthetic key event sent when the teacher tab gets selected
    	if (typedChar == '*' && keyCode == 100)
    		{
    		return;
    		}
    	
    	// Keys reach only focused fields here, and textboxKeyTyped checks isEnabled and isFocused
    	// again itself.
    	for (int i = 0; i < this.textFieldList.size(); i++)
        {
    		if(this.textFieldList.get(i).isFocused)
    			{
    			this.textFieldList.get(i).textboxKeyTyped(typedChar, keyCode);
    			}
        }
    	
        // Enter is read from Keyboard.getEventKey(), the current LWJGL key event, not from the
        // keyCode argument, and acts after the key has already gone to the fields; the two
        // branches match the login paths in a(aut).
        if (Keyboard.getEventKey() == Keyboard.KEY_RETURN)
        {
        	if(this.isStudentButtonSelected())
        		{
        		EduClientFunctions.setStudentSkinForPlayer(currentSkin + 1);
        		this.connectToServer(false);
        		}
        	else
        		{
        		EduClientFunctions.setTeacherSkinForPlayer();
        		this.connectToServer(true);
        		}
        }
    }
    
    @Override
    protected void a(aut button)
    {
        // These are separate if statements, not else-if, but each compares the same button.g, so
        // one value matches at most one branch.
        if (button.g == 0)
        {
            this.f.a(new avn(new blt()));
        }
        //Student/Teacher button
        if (button.g == 1)
        {
        	//Clicked student tab button
        	this.listButtons.get(0).selected = true;
        	this.listButtons.get(1).selected = false;

        	// Clears h on the teacher login button and sets it on the student one, the reverse of
        	// the branch for 2 below.
        	this.listTeacherButtons.get(0).h = false;
        	this.listStudentButtons.get(0).h = true;
        }
        
		if (button.g == 5)
		{
            // Decrement clamped at 0: from 0 it stays 0, from 2 it becomes 1.
            if(this.currentSkin < 1)
            	{
            	this.currentSkin = 0;
            	}
            else
            	{
            	this.currentSkin -= 1;
            	}
		}
		
		if (button.g == 6)
		{
            // Increment clamped at skinStudentAmount - 1: with an amount of 3, 1 becomes 2 and 2
            // stays 2; with an amount of 1 the index stays 0.
            if(this.currentSkin >= EduClientSettings.getS().skinStudentAmount-1)
        	{
        	this.currentSkin = EduClientSettings.getS().skinStudentAmount-1;
        	}
            else
            	{
            	this.currentSkin += 1;
            	}
		}
		
		if (button.g == 4)
        {
			EduClientFunctions.setStudentSkinForPlayer(currentSkin + 1);
			this.connectToServer(false);
        }
		
		//Clicked teacher tab button
		if (button.g == 2)
		{
			// This focus lasts because the mouse handler returns right after a tab click, before
			// the loop that would reset focus from the click position.
			this.textFieldList.get(0).isFocused = true;
			this.a('*', 100);
			
			this.listButtons.get(1).selected = true;
			this.listButtons.get(0).selected = false;
			
			this.listButtons.get(0).selected = false;
			this.listButtons.get(1).selected = true;
			
			this.listTeacherButtons.get(0).h = true;
			this.listStudentButtons.get(0).h = false;
		}
		
		//Clicked teacher login button
		if (button.g == 3)
        {
			EduClientSettings.getS();
			EduClientFunctions.setTeacherSkinForPlayer();
			this.connectToServer(true);
        }
    }
    
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        this.e();
        bv stringtranslate = bv.a();
        
        // Shown only for edu version 0 with the student tab active, the same case in which A_ cuts
        // the skin count to 1.
        if(GameVersion.getEduVersion() == 0  && isStudentButtonSelected())
        {
		b(this.o, stringtranslate.a("MinecraftEdu.GuiConnecting.PurchasePremium"), g / 2 - 130, 30, 16711680);
        }
        this.drawGuiBackground();
        
        this.a(this.o, stringtranslate.a("connect.authorizing"), g / 2, 10, 16777215);
        if (!this.drawEduButtons)
        {
            this.drawEduButtons = true;
        }
        
        if (this.wrongPassword && !this.isStudentButtonSelected())
        {
        	b(this.o, stringtranslate.a("MinecraftEdu.GuiConnecting.WrongPassword"), g / 2 - 40, 25, 16711680);
        }
        // super.a runs after the background and messages and before the custom lists, so the tabs
        // and buttons below come later in the draw order.
        super.a(mouseX, mouseY, partialTicks);
        
    	if (this.drawEduButtons)
        {
            for(int i = 0; i < this.listButtons.size(); ++i)
            {
                EduGuiTabButton eduguibutton = this.listButtons.get(i);
                eduguibutton.a(this.f, mouseX, mouseY);
            }
        }
    	
    	// Only the active tab's controls are drawn: the teacher tab gets its button and the masked
    	// password field, the student tab the skin caption, one preview and its buttons.
    	if(!isStudentButtonSelected())
    		{
    		for(int i = 0; i < this.listTeacherButtons.size(); ++i)
        		{
        		EduGuiButton eduguibutton = this.listTeacherButtons.get(i);
        		eduguibutton.a(this.f, mouseX, mouseY);
        		}
    		for(int i = 0; i < this.textFieldList.size(); ++i)
    			{
    			this.textFieldList.get(i).drawPasswordTextBox(mouseX, mouseY);
    			}
    		}
    	else
    		{
    		String skinText = stringtranslate.a("MinecraftEdu.GuiConnecting.ChooseYourSkin");
    		b(this.o, skinText, g / 2 - this.o.a(skinText) - 50, h / 2 - 50, 0xffffff);
    		
    		// Any gender string other than exactly male picks the female preview; both lists have
    		// skinStudentAmount entries, so the same currentSkin indexes either.
    		if(EduClientSettings.getS().clientPlayerSettings.getGender().equals("male"))
    			{
    			this.listSkinsMale.get(currentSkin).drawTexture(this.f, mouseX, mouseY);
    			}
    		else
    			{
    			this.listSkinsFemale.get(currentSkin).drawTexture(this.f, mouseX, mouseY);
    			}
    		
    		for(int i = 0; i < this.listStudentButtons.size(); ++i)
    			{
    			EduGuiButton eduguibutton = this.listStudentButtons.get(i);
    			eduguibutton.a(this.f, mouseX, mouseY);
    			}
    		}
    }
    
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        // Only mouse button 0 presses buttons; the first hit among the tab, teacher and student
        // lists runs its handler and returns, so one click triggers at most one of them.
        if (mouseButton == 0)
        {
            for(int i = 0; i < this.listButtons.size(); ++i)
            {
                EduGuiTabButton guibutton = this.listButtons.get(i);
                if (guibutton.c(this.f, mouseX, mouseY))
                {
                    this.a_2 = guibutton;
                    this.f.v.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                    return;
                }
            }
            
    		for(int i = 0; i < this.listTeacherButtons.size(); ++i)
    			{
                EduGuiButton guibutton = this.listTeacherButtons.get(i);
                if (guibutton.c(this.f, mouseX, mouseY))
                {
                    this.a_2 = guibutton;
                    this.f.v.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                    return;
                }
    			}
            
    		for(int i = 0; i < this.listStudentButtons.size(); ++i)
    			{
                EduGuiButton guibutton = this.listStudentButtons.get(i);
                if (guibutton.c(this.f, mouseX, mouseY))
                {
                    this.a_2 = guibutton;
                    this.f.v.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                    return;
                }
    			}
    		
            // Buttons in i are checked last and without an early return, so the text fields below
            // still get the click and lose focus when it lands outside them.
            for(int i = 0; i < this.i.size(); ++i)
            {
                aut guibutton = this.i.get(i);
                if (guibutton.c(this.f, mouseX, mouseY))
                {
                    this.a_2 = guibutton;
                    this.f.v.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }
        
        // Every mouse button reaches the fields, and each one focuses itself if the click is
        // inside its box and unfocuses otherwise.
        for (int i = 0; i < this.textFieldList.size(); i++)
        {
        	textFieldList.get(i).mouseClicked(mouseX, mouseY, mouseButton);
        }
        
    }
    
    protected void drawGuiBackground()
    {
    	int xSize = 255;
    	int ySize = 166;
    	
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.N.a(new bjo("veltavel_textures/gui/EduGuiConnecting.png"));
        // Centring uses integer division: with g 480, x = (480 - 255) / 2 = 112, so the three b
        // calls start at 62, 112 and 162, and the last passes a width 5 smaller.
        int x = (this.g - xSize) / 2;
        int y = (this.h - ySize) / 2;
        this.b(x-50, y, 0, 0, xSize, ySize);
        this.b(x, y, 5, 0, xSize, ySize);
        this.b(x+50, y, 5, 0, xSize-5, ySize);
    }
    
    private boolean isStudentButtonSelected()
    {
    	// The student tab is index 0 of listButtons, so this needs A_ to have filled that list.
    	return this.listButtons.get(0).selected;
    }
    
    private void checkServerConnection()
    {
        try
        {
            Socket socket = new Socket(this.serverIP, this.serverPort);
            socket.setSoTimeout(4000);
            return ;
        } catch (UnknownHostException ex) {
        	EduClientHooks.getS().getMC().a(new bda(this, "connect.failed", "disconnect.genericReason", "Unknown host '" + this.serverIP + "'"));
            return ;
        }
        catch (IOException ex)
        {
        	EduClientHooks.getS().getMC().a(new bda(this, "connect.failed", "disconnect.genericReason", "Unknown host '" + this.serverIP + "'"));
            return ;
        }
    }
    
    public void connectToServer(boolean isTeacher)
    {
    	// Builds the login record from the settings, the password field and f.U.a, stores it in
    	// EduClientTemp.getS().lastServerData, and only after that calls f.a with a new bcy for
    	// the same address and port.
    	EduClientSettings edus = EduClientSettings.getS();
        // The password field text is passed for students too; the EduLoginData constructor keeps
        // it as given and also passes it to EduSecurity.getMd5.
        EduClientTemp.getS().lastServerData = new EduLoginData(serverIP, serverPort, 
        		GameVersion.getProtocolVersion(), EduClientFunctions.getPlayerSkin(), edus.clientPlayerSettings.getPlayerAlias(), 
        		this.f.U.a, isTeacher, this.textFieldList.get(0).getText(), 
        		EduClientSettings.getS().clientPlayerSettings.isPlayerCustomSkin());

        this.f.a(new bcy(this, this.f, this.serverIP, this.serverPort));
    }
}
