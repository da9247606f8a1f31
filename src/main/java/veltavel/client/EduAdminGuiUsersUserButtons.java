/*
 * Builds and draws one row of per-user admin controls for a single EduUserStateEntry and turns
 * clicks on that row into server commands. The constructor lays the buttons out once from the
 * entry and the gui's g and h values. drawButtons then draws them and overlays icons picked from
 * the entry's current flags, and buttonClicked sends a /tp or /eduuser command for the first
 * button hit. Admin entries get only the name button and two teleport buttons, while student
 * entries also get freeze, mute, creative and build-mode toggles. A server-wide freeze or mute
 * hides the matching per-student button both when it is built and when it is drawn.
 */
package veltavel.client;

import veltavel.common.EduUserStateEntry;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.awe;
import unnamed.bv;

public class EduAdminGuiUsersUserButtons
{
	/**
	 * Source of the username and of every flag read for icons, hover texts and toggle commands. It
	 * is only read here, never changed.
	 */
	private EduUserStateEntry userStateEntry;
	private int rowIndex;
	
	//button container
	private EduGuiButton buttonUsername						= null;
	/**
	 * A button stays null when it is not created: all of them on an empty username, and the four
	 * student toggles for admin entries.
	 */
	private EduGuiButton buttonTeleportUserToMe				= null;
	private EduGuiButton buttonTeleportMeToUser				= null;
	private EduGuiButton buttonFreezeStudent				= null;
	private EduGuiButton buttonMuteStudent					= null;
	private EduGuiButton buttonCreativeModeEnabled			= null;
	private EduGuiButton buttonBuildModeEnabled				= null;
	
	//button-ids
	private static final int   BUTTONUSERNAME_ID			= 0;
	/**
	 * These ids are passed to the button constructors, but clicks are matched by hit-testing each
	 * button field, not by id.
	 */
	private static final int   BUTTONTELEPORTUSERTOME_ID	= 1;
	private static final int   BUTTONTELEPORTMETOUSER_ID	= 2;
	private static final int   BUTTONFREEZESTUDENT_ID		= 3;
	private static final int   BUTTONMUTESTUDENT_ID			= 4;
	private static final int   BUTTONCREATIVEMODEENABLED_ID = 5;
	private static final int   BUTTONBUILDMODEENABLED_ID	= 6;
	
	bv tr = bv.a();
	
	/**
	 * rowIndex is only passed through to createUserButtons, which turns it into the row's y
	 * position.
	 */
	public EduAdminGuiUsersUserButtons(EduUserStateEntry userStateEntry, int rowIndex, awe gui)
	{
		this.userStateEntry = userStateEntry;
		this.createUserButtons(userStateEntry.getUsername(), rowIndex, gui); 
	}
	
	public void drawButtons(awe gui, atv mc, int mouseX, int mouseY)
	{
		if (this.userStateEntry == null)
		{
			System.out.println("Userstateentry is null!");
			return;
		}
		
		if (this.buttonUsername != null)
		{
			// The name button is drawn with a fixed (10000, 10000) in place of the mouse
			// coordinates, so the real cursor position never reaches it.
			this.buttonUsername.a(mc, 10000, 10000);
		}
		if (this.buttonTeleportMeToUser != null)
		{
			this.buttonTeleportMeToUser.a(mc, mouseX, mouseY);
		}
		if (this.buttonTeleportUserToMe != null)
		{
			this.buttonTeleportUserToMe.a(mc, mouseX, mouseY);
		}
		// Freeze and mute buttons are skipped while the server has all students frozen or muted,
		// matching the hidden state set when they were built.
		if (this.buttonFreezeStudent != null && !EduClientSettings.getS().serverSettings.getStudentsFreezed())
		{
			this.buttonFreezeStudent.a(mc, mouseX, mouseY);
		}
		if (this.buttonMuteStudent != null && !EduClientSettings.getS().serverSettings.getStudentsMuted())
		{
			this.buttonMuteStudent.a(mc, mouseX, mouseY);
		}
		if (this.buttonCreativeModeEnabled != null)
		{
			this.buttonCreativeModeEnabled.a(mc, mouseX, mouseY);
		}
		if (this.buttonBuildModeEnabled != null)
		{
			this.buttonBuildModeEnabled.a(mc, mouseX, mouseY);
		}
		// An empty username built no buttons, so there is nothing to place icons on.
		if (this.buttonUsername == null)
		{
			return;
		}
		// Icons are drawn after all buttons so they appear over them. Each one is placed at its
		// button's d and e values plus 3, with some offsets reduced by 1.
		EduIconFactory.init(mc, gui);
		GL11.glColor4f(1, 1, 1, 1);
		GL11.glEnable(3042);
		int iconxfix = 3;
		int iconyfix = 3;
		
		// Every icon is picked from the entry's flags at draw time rather than when the buttons
		// were built.
		EduIconFactory.renderIcon(this.userStateEntry.isAdmin() ? 18 : 17, this.buttonUsername.d + iconxfix - 1, this.buttonUsername.e + iconyfix);
		EduIconFactory.renderIcon(30, this.buttonTeleportMeToUser.d + iconxfix, this.buttonTeleportMeToUser.e + iconyfix);
		EduIconFactory.renderIcon(29, this.buttonTeleportUserToMe.d + iconxfix, this.buttonTeleportUserToMe.e + iconyfix);
		// Student-only icons are skipped for admins, whose toggle buttons were never created.
		if (!this.userStateEntry.isAdmin())
		{
			if (!EduClientSettings.getS().serverSettings.getStudentsFreezed())
			{
				EduIconFactory.renderIcon(this.userStateEntry.isFreezed() ? 23 : 32, this.buttonFreezeStudent.d + iconxfix - 1, this.buttonFreezeStudent.e + iconyfix);
			}
			if (!EduClientSettings.getS().serverSettings.getStudentsMuted())
			{
				EduIconFactory.renderIcon(this.userStateEntry.isMuted() ? 33 : 34, this.buttonMuteStudent.d + iconxfix - 1, this.buttonMuteStudent.e + iconyfix);
			}
			EduIconFactory.renderIcon(this.userStateEntry.isInCreativeMode() ? 21 : 20, this.buttonCreativeModeEnabled.d + iconxfix - 1, this.buttonCreativeModeEnabled.e + iconyfix - 1);
			EduIconFactory.renderIcon(this.userStateEntry.isInBuildMode() ? 9 : 41, this.buttonBuildModeEnabled.d + iconxfix - 1, this.buttonBuildModeEnabled.e + iconyfix - 1);
		}
	}
	
	public void buttonClicked(atv mc, int x, int y)
	{
		try
		{
			// Buttons are tested in a fixed order, and only the first hit sends a command. In an
			// admin row the student buttons are null, so a click that misses both teleport buttons
			// throws, and the empty catch ends the call without output.
			if (this.buttonTeleportMeToUser.c(mc, x, y))
			{
				// With the local alias first, /tp moves the local player to the listed user; the
				// next branch swaps the two names.
				mc.h.b("/tp " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias() + " " + this.userStateEntry.getUsername());
			}
			else if (this.buttonTeleportUserToMe.c(mc, x, y))
			{
				mc.h.b("/tp " + this.userStateEntry.getUsername() + " " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
			}
			else if (this.buttonFreezeStudent.c(mc, x, y))
			{
				// Each toggle sends the opposite of the entry's current flag, so a frozen student
				// gets "togglefreeze <name> false".
				mc.h.b("/eduuser togglefreeze " + this.userStateEntry.getUsername() + " " + (this.userStateEntry.isFreezed() ? "false" : "true"));
			}
			else if (this.buttonMuteStudent.c(mc, x, y))
			{
				mc.h.b("/eduuser togglemute " + this.userStateEntry.getUsername() + " " + (this.userStateEntry.isMuted() ? "false" : "true"));
			}
			else if (this.buttonCreativeModeEnabled.c(mc, x, y))
			{
				mc.h.b("/eduuser togglecreative " + this.userStateEntry.getUsername() + " " + (this.userStateEntry.isInCreativeMode() ? "false" : "true"));
			}
			else if (this.buttonBuildModeEnabled.c(mc, x, y))
			{
				mc.h.b("/eduuser togglebuildmode " + this.userStateEntry.getUsername() + " " + (this.userStateEntry.isInBuildMode() ? "false" : "true"));
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	private void createUserButtons(String playerName, int rowIndex, awe gui)
    {

		// An empty name leaves every button null and lays nothing out.
		if (playerName.isEmpty())
		{
			return;
		}
		
		// Rows are 20 tall, so row 0 sits at h/2 - 20 and row 3 at h/2 + 40. The 120-wide name
		// button is followed by 20-wide buttons at x offsets 122, 143, 164, 185, 206 and 227,
		// leaving a 2-pixel gap and then 1-pixel gaps.
		int buttonX 	= gui.g / 2 - 170;
        int buttonY 	= gui.h / 2 - 20 + (rowIndex * 20);
        
        this.buttonUsername = new EduGuiButton(BUTTONUSERNAME_ID, buttonX , buttonY, 120, 20, playerName);
        this.buttonUsername.alignToLeft = true;
        this.buttonUsername.leftPadding = 20;
        
        this.buttonTeleportUserToMe = new EduGuiButton(BUTTONTELEPORTUSERTOME_ID, buttonX + 122, buttonY, 20, 20, "");
        // The hover key is built from the entry's role: an admin gives
        // MinecraftEdu.EduUserControlGuiMain.HoverTeleportTeacherToSelf.
        this.buttonTeleportUserToMe.setHoveringText(gui.g / 2, 5, tr.a("MinecraftEdu.EduUserControlGuiMain.HoverTeleport" + (this.userStateEntry.isAdmin() ? "Teacher" : "Student") + "ToSelf"), 16777215);
        
        this.buttonTeleportMeToUser = new EduGuiButton(BUTTONTELEPORTMETOUSER_ID, buttonX + 143, buttonY, 20, 20, "");
        this.buttonTeleportMeToUser.setHoveringText(gui.g / 2, 5, tr.a("MinecraftEdu.EduUserControlGuiMain.HoverTeleportSelfTo" + (this.userStateEntry.isAdmin() ? "Teacher" : "Student")), 16777215);
        
        if (this.userStateEntry == null) return;

        // Any exception while building the student buttons is printed, and the buttons created so
        // far are kept.
        try
        {
	        if (!userStateEntry.isAdmin())
	        {
	        	this.buttonFreezeStudent = new EduGuiButton(BUTTONFREEZESTUDENT_ID, buttonX + 164, buttonY, 20, 20, "");
	        	
	        	// Hover texts reflect the flags at creation time and are not recomputed when the
	        	// entry changes later.
	        	this.buttonFreezeStudent.setHoveringText(gui.g / 2, 5, tr.a(this.userStateEntry.isFreezed() ? "MinecraftEdu.EduUserControlGuiMain.HoverUnFreezeStudent" : "MinecraftEdu.EduUserControlGuiMain.HoverFreezeStudent"), 16777215);
		        // While all students are frozen server-wide, the button is made invisible and its
		        // h flag is cleared.
		        if (EduClientSettings.getS().serverSettings.getStudentsFreezed())
		        {
		            this.buttonFreezeStudent.isVisible = false;
		            this.buttonFreezeStudent.h = false;
		        }
	        	
		        
		        this.buttonMuteStudent = new EduGuiButton(BUTTONMUTESTUDENT_ID, buttonX + 185, buttonY, 20, 20, "");
		        
		        this.buttonMuteStudent.setHoveringText(gui.g / 2, 5, tr.a(this.userStateEntry.isMuted() ? "MinecraftEdu.EduUserControlGuiMain.HoverUnMuteStudent" : "MinecraftEdu.EduUserControlGuiMain.HoverMuteStudent"), 16777215);
		        if (EduClientSettings.getS().serverSettings.getStudentsMuted())
		        {
		            this.buttonMuteStudent.isVisible = false;
		            this.buttonMuteStudent.h = false;
		        }
		        
		        this.buttonCreativeModeEnabled = new EduGuiButton(BUTTONCREATIVEMODEENABLED_ID, buttonX + 206, buttonY, 20, 20, "");
		        
		        this.buttonCreativeModeEnabled.setHoveringText(gui.g / 2, 5, tr.a(!this.userStateEntry.isInCreativeMode() ? "MinecraftEdu.EduUserControlGuiMain.HoverUnCreativePlayer" : "MinecraftEdu.EduUserControlGuiMain.HoverCreativePlayer"), 16777215);
	            
		        
		        this.buttonBuildModeEnabled = new EduGuiButton(BUTTONBUILDMODEENABLED_ID, buttonX + 227, buttonY, 20, 20, "");
		        
		        this.buttonBuildModeEnabled.setHoveringText(gui.g / 2, 5, tr.a(this.userStateEntry.isInBuildMode() ? "MinecraftEdu.EduUserControlGuiMain.HoverUnBuildMode" : "MinecraftEdu.EduUserControlGuiMain.HoverBuildMode"), 16777215);
		            
	        }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
}
