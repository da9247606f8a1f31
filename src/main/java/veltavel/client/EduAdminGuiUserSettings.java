/*
 * Builds and runs a settings tab for the local player. A_ lays out three toggle buttons and a
 * movement-speed slider, the draw method refreshes the buttons' shown state every frame from the
 * current game type and spectate flag, and the click handler routes each button to one of the
 * static command methods. Those static methods send chat commands through the player object or
 * change EduClientSettings and EduClientWrapper directly, so they also work without this screen
 * open. The button and slider lists are rebuilt on every A_ call and are read by index afterwards,
 * so A_ must run before drawing or input handling.
 */
package veltavel.client;

import java.util.ArrayList;

import unnamed.ace;
import unnamed.atv;
import unnamed.aut;
import unnamed.bdi;
import unnamed.bex;
import unnamed.bv;

public class EduAdminGuiUserSettings extends EduAdminGui
{
	
	ArrayList<EduGuiSlider> 	sliderList			= new ArrayList<EduGuiSlider>();
	
	@Override
	public void A_()
	{
		// A new instance of this tab is stored as currentEduAdminGuiTab every time the layout is
		// built.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiUserSettings();
		this.currentTabName = tr.a("MinecraftEdu.EduAdminGuiUserSettings.UserSettings");
		// Both lists are cleared first because A_ can run again on the same screen. Without this,
		// the buttons and slider would be appended a second time while the index 0 to 2 lookups
		// still found the old ones.
		this.i.clear();
		this.sliderList.clear();

		
		// Two columns of 150-wide buttons: the second column starts at g/2 - 160 + 150 + 10 = g/2,
		// and the second row sits 25 below the first. With g = 400 the columns fall at x = 40 and
		// x = 200.
		int bSize			 = 150;
		int nextButtonY 	 = this.h / 2 - 45;
		int nextButtonX 	 = this.g / 2 - 160;
		int nextButtonX2 	 = this.g / 2 - 160 + bSize + 10;
		int nextButtonY2 	 = nextButtonY + 25;
		
		this.i.add(new EduGuiButton(0, nextButtonX, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiUserSettings.TeleportBackToSpawn")));
		this.i.add(new EduGuiButton(1, nextButtonX2, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiUserSettings.EnableCreativeMode")));
		this.i.add(new EduGuiButton(2, nextButtonX, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiUserSettings.EnableSpectate")));
		
		// The slider starts at the speed stored in clientPlayerSettings. It is kept apart from
		// this.i, so the draw and mouse methods handle it by hand as element 0.
		this.sliderList.add(new EduGuiSlider(3, this.g / 2 - 160, this.h / 2 + 40, "speed", "playerspeed", EduClientSettings.getS().clientPlayerSettings.getPlayerSpeed(), tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverSlider")));
		
		// Every button gets the disabled texture and left-aligned text with 20 padding. Button 0
		// alone is then switched to another texture just below.
		for (EduGuiButton button : this.i)
		{
		    button.buttonTextureFile 	= "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		    button.alignToLeft 			= true;
		    button.leftPadding 			= 20;
		}
		
		this.i.get(0).buttonTextureFile = "veltavel_textures/gui/EduAdminGuiButtons.png";
		this.i.get(0).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverTeleportBackToSpawn"), 16777215);
		
		this.i.get(1).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverCreativeMode"), 16777215);
		this.i.get(2).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverSpectate"), 16777215);
		
	}
	
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
	    super.a(mouseX, mouseY, mouseButton);
	    // The slider is checked after the normal click handling, and it is stored in a_2 when its
	    // c check accepts the click.
	    if (this.sliderList.get(0).c(this.f, mouseX, mouseY))
	    {
	    	this.a_2 = this.sliderList.get(0);
	    }
    }
   
    @Override
    protected void a(aut button)
    {
    	// Dispatch on g: 0 teleports, 1 toggles own creative mode, and 2 flips spectate by passing
    	// the inverse of the stored flag.
    	if (button.g == 0)
    	{
    		commandTeleportMeBackToSpawn(this.f.h, this.f);
    	}
    	else if (button.g == 1)
    	{
    		commandToggleCreativeModeSelf(this.f.h, this.f);
    	}
    	else if (button.g == 2)
    	{
    		commandToggleSpectateMode(this.f.h, this.f, !EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());
    	}
    }

    @Override
    protected void a(char typedChar, int keyCode)
    {
    	// The personal-menu key closes the screen and returns before super.a, so the base class
    	// never handles that key press.
    	if (keyCode == this.f.u.keyBindEduGuiPersonal.d)
        {
            closeEduGui(this.f);
            return;
        }
        super.a(typedChar, keyCode);
    }
	
	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);
		
		// The label sits 10 above the slider (h/2 + 30 against h/2 + 40).
		this.sliderList.get(0).a(this.f, mouseX, mouseY);
		this.b(this.o, bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.playerMovementSpeed"), this.g / 2 - 160, this.h / 2 + 30, 16777215);
		
		// Button states are recomputed every frame from live values, so changes made by commands
		// or elsewhere show up without rebuilding the layout.
		if (EduClientWrapper.getS().getCurrentGametype() == ace.CREATIVE)
		{
			this.setButtonState(this.i.get(1), true);
		}
		else
		{
			this.setButtonState(this.i.get(1), false);
		}
		
		if (EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled())
		{
			this.setButtonState(this.i.get(2), true);
		}
		else
		{
			this.setButtonState(this.i.get(2), false);
		}
		
		// The tooltip is drawn last so the one collected this frame appears over the buttons, and
		// it is then cleared.
		EduToolTip.renderToolTipAndClear(this);
	}
	
	/**
     * Asks the server to move the player to spawn and closes the gui.
     */
    public static void commandTeleportMeBackToSpawn(bdi player, atv mc)
    {
        player.b("/eduteleport teleportmetospawn");
        mc.h.a(bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.TeleportToSpawn"));
        closeEduGui(mc);
    }
	
	/**
     * Toggle creative mode for self.
     */
    public static void commandToggleCreativeModeSelf(bdi player, atv mc)
    {
        // When the current type is CREATIVE it falls back to ace.a of the server's gamemode
        // setting; any other type switches to CREATIVE.
        EduClientWrapper.getS().setCurrentGametype(EduClientWrapper.getS().getCurrentGametype() == ace.CREATIVE ? ace.a(EduClientSettings.getS().serverSettings.getGamemode()) : ace.CREATIVE);

        // The message is picked from d() of the new game type and carries a colour-code prefix
        // before the translated text.
        if (!EduClientWrapper.getS().getCurrentGametype().d())
        {
            mc.h.a("\u00a72" + bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.OwnCreativeEnabled"));
        }
        else
        {
            mc.h.a("\u00a7c" + bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.OwnCreativeDisabled"));
        }
    }
    
    /**
     * Sends the refresh request only; nothing local changes.
     */
    public static void commandRefreshPLayerInWorld(bdi player)
    {
        player.b("/eduuser refresh");
    }
    
    /**
     * Toggle spectate mode for self. Not possible while build mode is on.
     */
    public static void commandToggleSpectateMode(bdi player, atv mc, boolean enabled)
    {
    	// Build mode wins: while it is on, only an error message is shown, and neither the command
    	// nor the local flag changes.
    	if (EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
    	{
    		player.a("\u00a7c" + bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.CantEnableSpectateWhenBuild"));
    	}
    	else if (!enabled)
    	{
	        // The local flag is set right after the command is sent, without waiting for a reply,
	        // so the screen's button follows the request at once.
	        player.b("/eduuser spectate false");
	        EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(false);
    	}
    	else
    	{
	        player.b("/eduuser spectate true");
	        EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(true);
    	}
    }
    
    public static void commandToggleMovementSpeed(bex player)
    {
    	// Cycles through three fixed speeds: 0.00–0.49 becomes 0.5, 0.5–0.99 becomes 1.0, and 1.0
    	// or more becomes 0.01. Starting from 0.3, repeated calls give 0.5, 1.0, 0.01, then 0.5
    	// again.
    	EduClientSettings edus = EduClientSettings.getS();
        if (edus.clientPlayerSettings.getPlayerSpeed() >= 0.00f && edus.clientPlayerSettings.getPlayerSpeed() <= 0.49f)
        {
        	edus.clientPlayerSettings.setPlayerSpeed(0.5f);
        	player.a(bv.a().a("EduAdminGuiUserSettings.changedMovementSpeed") + ": 50%%");
        }
        else if (edus.clientPlayerSettings.getPlayerSpeed() >= 0.5f && edus.clientPlayerSettings.getPlayerSpeed() <= 0.99f)
        {
        	edus.clientPlayerSettings.setPlayerSpeed(1f);
        	player.a(bv.a().a("EduAdminGuiUserSettings.changedMovementSpeed") + ": 100%%");
        }
        else if (edus.clientPlayerSettings.getPlayerSpeed() >= 1.0f)
        {
        	edus.clientPlayerSettings.setPlayerSpeed(0.01f);
        	player.a(bv.a().a("EduAdminGuiUserSettings.changedMovementSpeed") + ": 0%%");
        }
    }	
}
