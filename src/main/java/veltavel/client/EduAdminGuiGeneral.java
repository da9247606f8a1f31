/*
 * Builds a general tab of six toggles laid out in two columns. Each toggle sends an "/educommand"
 * string, either through a static helper or directly. The buttons never change their own state;
 * each render reads the matching flag from EduClientSettings.getS().serverSettings and swaps
 * between the enabled and disabled textures. A custom background draws one texture three times to
 * widen the panel.
 */
package veltavel.client;

import veltavel.global.GameVersion;

import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.bdi;
import unnamed.bjo;
import unnamed.bv;

public class EduAdminGuiGeneral extends EduAdminGui
{

	/**
	 * Ids start at 1, so a button's list index is its id minus one. The render method reads
	 * buttons by index and the click handler by id.
	 */
	@Override
	public void A_()
	{
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGeneral();
		
		currentTabName = tr.a("MinecraftEdu.EduAdminGuiGeneral.General");
		
		i.clear();

		// Two 150-wide columns 10 apart, starting 160 left of g / 2, with rows 25 apart from h / 2
		// - 45. The first column holds pvp, unstuck and freeze; the second holds teleport, build
		// and mute.
		int bSize = 150;
		int nextButtonX = g / 2 - 160;
		int nextButtonX2 = g / 2 - 160 + bSize + 10;
		int nextButtonY = h / 2 - 45;
		int nextButtonY2 = nextButtonY + 25;
		int nextButtonY3 = nextButtonY2 + 25;
		int nextButtonY4 = nextButtonY3 + 25;
		int nextButtonY5 = nextButtonY4 + 25;
		
		i.add(new EduGuiButton(1, nextButtonX2, nextButtonY, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentTeleport")));
		i.add(new EduGuiButton(2, nextButtonX, nextButtonY2, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentUnstuck")));
		i.add(new EduGuiButton(3, nextButtonX, nextButtonY, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.EnablePvp")));
		i.add(new EduGuiButton(4, nextButtonX2, nextButtonY2, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.DisableStudentBuild")));
		i.add(new EduGuiButton(5, nextButtonX, nextButtonY3, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentFreeze")));
		i.add(new EduGuiButton(6, nextButtonX2, nextButtonY3, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentMute")));
		
		
		i.get(0).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		i.get(1).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		i.get(2).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		i.get(3).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		i.get(4).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		i.get(5).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";

		for(EduGuiButton button : i)
		{
			button.alignToLeft = true;
			button.leftPadding = 20;
		}

		i.get(0).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentTeleport"), 0xFFFFFF);
		i.get(1).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentUnstuck"), 0xFFFFFF);
		i.get(2).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverPvp"), 0xFFFFFF);
		i.get(3).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverDisableStudentBuild"), 0xFFFFFF);
		i.get(4).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverFreezeStudents"), 0xFFFFFF);
		i.get(5).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverMuteStudents"), 0xFFFFFF);
		// Premium check
		if (GameVersion.getEduVersion() == 0)
		{
			// Unlike the build-tools tab, this clears h on every button.
			for (int i = 0; i < this.i.size(); i++)
			{
				this.i.get(i).h = false;
			}
		}
	}

	/**
	 * The general-tab key binding closes the GUI and returns; any other key goes to the
	 * superclass.
	 */
	@Override
	protected void a(char typedChar, int keyCode)
	{
		if(keyCode == f.u.keyBindEduGuiGeneral.d)
		{
			closeEduGui(f); //close it
			return;
		}
		else
		{
			super.a(typedChar, keyCode);
		}
	}

	/**
	 * Each id maps to a helper that sends a command with no arguments; id 4 sends its command
	 * inline. Unknown ids fall through and do nothing.
	 */
	@Override
	protected void a(aut guiButton)
	{
		if(guiButton.g == 1)
		{
			commandStudentsCanTeleportToSpawn(f.h);
		}
		else if(guiButton.g == 2)
		{
			commandStudentsCanUnstuck(f.h);
		}
		else if(guiButton.g == 3)
		{
			commandTogglePvp(f.h);
		}
		else if(guiButton.g == 4)
		{
			f.h.b("/educommand studentBuild");
		}
		else if(guiButton.g == 5)
		{
			commandFreezeStudents(f.h);
		}
		else if(guiButton.g == 6)
		{
			commandMuteStudents(f.h);
		}

	}

	@Override
	public void a(int mousex, int mousey, float renderpartialticks)
	{
		super.a(mousex, mousey, renderpartialticks);

		// Premium check
		if (GameVersion.getEduVersion() == 0)
		{
	    	// The purchase notice is drawn in red at y 10 on every render while the version is 0.
	    	b(o, bv.a().a("MinecraftEdu.PurchasePremium"), g / 2 - 180, 10, 0xFF0000);
		}

        if(EduClientSettings.getS().serverSettings.getStudentsCanTeleport())
        {
            setButtonState(i.get(0), true);
        }
        else
        {
            setButtonState(i.get(0), false);
        }

        if(EduClientSettings.getS().serverSettings.getStudentsCanUnstuck())
        {
            setButtonState(i.get(1), true);
        }
        else
        {
            setButtonState(i.get(1), false);
        }

        if(EduClientSettings.getS().serverSettings.getPVP())
        {
            setButtonState(i.get(2), true);
        }
        else
        {
            setButtonState(i.get(2), false);
        }
        
        // Inverted against the other toggles: the button shows enabled when student building is
        // not disabled.
        if(EduClientSettings.getS().serverSettings.getStudentBuildDisabled())
        {
            setButtonState(i.get(3), false);
        }
        else
        {
            setButtonState(i.get(3), true);
        }
        
        if(EduClientSettings.getS().serverSettings.getStudentsFreezed())
        {
            setButtonState(i.get(4), true);
        }
        else
        {
            setButtonState(i.get(4), false);
        }

        if(EduClientSettings.getS().serverSettings.getStudentsMuted())
        {
            setButtonState(i.get(5), true);
        }
        else
        {
            setButtonState(i.get(5), false);
        }

        EduToolTip.renderToolTipAndClear(this);
	}

	public static void commandMuteStudents(bdi entityplayer)
	{
		entityplayer.b("/educommand muteallstudentsnogui");
	}

	public static void commandFreezeStudents(bdi entityplayer)
	{
		entityplayer.b("/educommand freezeallstudentsnogui");
	}

	/**
	 * Appends the stored player alias as the command argument.
	 */
	public static void commandTeleportTeachersToMe(bdi entityplayer)
	{
		entityplayer.b("/eduteleport teleportteacherstome " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
	}

	/**
	 * Sends the stored game mode plus one; a stored 0 sends "/educommand gamemode 1".
	 */
	public static void commandToggleGameMode(bdi entityplayer)
	{
		entityplayer.b("/educommand gamemode " + (EduClientSettings.getS().serverSettings.getGamemode() + 1));
	}

	/**
	 * Sends the stored difficulty plus one; a stored 2 sends "/educommand difficulty 3".
	 */
	public static void commandToggleDifficulty(bdi entityplayer)
	{
		entityplayer.b("/educommand difficulty " + (EduClientSettings.getS().serverSettings.getDifficulty() + 1));
	}

	public static void commandStudentsCanTeleportToSpawn(bdi entityplayer)
	{
		entityplayer.b("/educommand studentscanteleport");
	}

	public static void commandStudentsCanUnstuck(bdi entityplayer)
	{
		entityplayer.b("/educommand studentscanunstuck");
	}
	
	public static void commandToggleNether(bdi entityplayer)
	{
		entityplayer.b("/educommand nether");
	}
	
	public static void commandTogglePvp(bdi entityplayer)
	{
		entityplayer.b("/educommand pvp");
	}

	/**
	 * Example with g 400: xStart = (400 - 255) / 2 = 72, so the parts draw at 22, 72 and 122. The
	 * last part is 250 wide and ends at 372, giving one panel from 22 to 372. The middle and right
	 * parts start 5 pixels into the texture.
	 */
	@Override
	protected void drawGuiBackground(float renderpartialticks)
	{
		int xSize = 255;
		int ySize = 166;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.N.a(new bjo("veltavel_textures/gui/EduAdminMenuNoLogo.png"));
		int xStart = (g - xSize) / 2;
		int yStart = (h - ySize) / 2;
		// draw the background in three overlapping parts to widen it
		b(xStart - 50, yStart, 0, 0, xSize, ySize);
		b(xStart, yStart, 5, 0, xSize, ySize);
		b(xStart + 50, yStart, 5, 0, xSize - 5, ySize);

	}

}
