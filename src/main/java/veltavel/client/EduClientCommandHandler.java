/*
 * Parses one space-separated command string sent to the client and applies it to local state:
 * settings in EduClientSettings, scratch data in EduClientTemp, messages to the player, or a newly
 * opened settings screen. The constructor only splits the text, and handleCommand must then be
 * called. handleCommand rejects strings with fewer than two words and passes the rest to
 * executeCommand. The second word picks the action and is compared without regard to case; later
 * words are its arguments, parsed as integers where needed, and the first word is never read.
 */
package veltavel.client;

import veltavel.blocks.EduBlockStore;
import veltavel.server.EduServerFunctions;

import org.lwjgl.input.Keyboard;

import unnamed.atv;
import unnamed.bv;
import unnamed.cv;

/**
 * Handles commands that are sent to the client.
 */
public class EduClientCommandHandler 
{
	/**
	 * Words of the command split on single spaces: index 1 is the name and indices 2 and up are
	 * its arguments. Two spaces in a row give an empty word, which shifts the arguments along.
	 */
	String[] commands;
	atv mc;
	
	/**
	 * Creates a new handler for commands that are sent to the client.
	 * @param command whole declaration of the command (with parameters)
	 */
	public EduClientCommandHandler(String command, atv mc)
	{
		this.mc = mc;
                commands = command.split(" ");
	}

	/**
	 * Executes the command. Errors while executing are printed and count as handled.
	 * @return false if the command is too short or unknown, true otherwise
	 */
	public boolean handleCommand() 
	{
		if(commands.length < 2) return false;
                
		try
		{
			
			// Missing arguments or bad numbers throw inside executeCommand. For example, "x
			// clientBuildfillpos 1 2" fails reading index 4; the exception is printed and the
			// method still returns true.
			if(!executeCommand()) return false;
			
		}
		catch(Exception e)
		{
			System.out.println(e);
			e.printStackTrace();
		}
		
		return true;
	}

	/**
	 * Dispatches the command by its name (the second word).
	 * @return false if the command name is unknown
	 */
	private boolean executeCommand() throws Exception 
	{
		String cmdName = commands[1];

		if (cmdName.equalsIgnoreCase("clientLogin"))
		{
			cmd_login(commands[2], commands[3]);
		}
		else if(cmdName.equalsIgnoreCase("clientBuildfill"))
		{
			cmd_buildFill(commands[2]);
		}
		else if(cmdName.equalsIgnoreCase("clientBuildfillpos"))
		{
			// Four integers, x, y, z and a block id, stored as the first fill position.
			cmd_buildFirstFillPosSelected(Integer.parseInt(commands[2]), Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), Integer.parseInt(commands[5]));

		}
		else if(cmdName.equalsIgnoreCase("clientOpenDialogGuiSettings"))
		{
			cmd_openDialogBlockSettingsGUI(commands[2], Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), commands[5]);
		}
		else if(cmdName.equalsIgnoreCase("clientOpenTeleportGuiSettings"))
		{
			cmd_openTeleportBlockSettingsGUI(commands[2], Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), commands[5]);
		}
		else if(cmdName.equalsIgnoreCase("clientTeleportactivated"))
		{
			cmd_teleportActivated();
		}
		else if(cmdName.equalsIgnoreCase("clientHomecoordinates"))
		{
			cmd_setHomeCoordinates(Integer.parseInt(commands[2]), Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), Integer.parseInt(commands[5]));
		}
		else if(cmdName.equalsIgnoreCase("changeinventoryslot"))
		{
		    // The parsed integer is written into mc.h.bn.c as given.
		    mc.h.bn.c = Integer.parseInt(commands[2]);
		}
		else if(cmdName.equalsIgnoreCase("worldedit_location_reset"))
		{
			EduClientTemp.getS().worldeditSelectedBlocks = null;
		}
		else if(cmdName.equalsIgnoreCase("we_selection"))
		{
			// Both corners get zeros for their last three EduBlockStore values, and the stored
			// area is computed from the two corners.
			EduBlockStore startBlock = new EduBlockStore(Integer.parseInt(commands[2]), Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), 0, 0, 0);
			EduBlockStore endBlock = new EduBlockStore(Integer.parseInt(commands[5]), Integer.parseInt(commands[6]), Integer.parseInt(commands[7]), 0, 0, 0);
			
			EduClientTemp.getS().worldeditSelectedBlocks = EduServerFunctions.getAreaOfBlocks(mc.h, startBlock, endBlock);

		}
		else if (cmdName.equalsIgnoreCase("freeze_player"))
		{
			// Only the exact lowercase word true counts as true; TRUE or any other word means
			// false. The message shown follows the same test, as do mute_player and build_mode.
			EduClientSettings.getS().clientPlayerSettings.setFreezed(commands[2].equals("true"));
			if (commands[2].equals("true"))
			{
				mc.h.a(cv.d("\u00a7c" + bv.a().a("EduClientCommandHandler.YouHaveBeenFreezed")));
			}
			else
			{
				mc.h.a(cv.d("\u00a72" + bv.a().a("EduClientCommandHandler.YouHaveBeenUnFreezed")));
			}
		}
		else if (cmdName.equalsIgnoreCase("mute_player"))
		{
			EduClientSettings.getS().clientPlayerSettings.setMuted(commands[2].equals("true"));
			if (commands[2].equals("true"))
			{
				mc.h.a(cv.d("\u00a7c" + bv.a().a("EduClientCommandHandler.YouHaveBeenMuted")));
			}
			else
			{
				mc.h.a(cv.d("\u00a72" + bv.a().a("EduClientCommandHandler.YouHaveBeenUnMuted")));
			}
		}
		else if (cmdName.equalsIgnoreCase("build_mode"))
		{
                    EduClientSettings.getS().clientBuildSettings.setIsPlayerAllowedToUseBuildMode(commands[2].equals("true"));
			if (commands[2].equals("true"))
			{
				mc.h.a(cv.d("\u00a72" + bv.a().a("EduClientCommandHandler.YouHaveBeenAllowedBuildTools")));
			}
			else
			{
				mc.h.a(cv.d("\u00a7c" + bv.a().a("EduClientCommandHandler.YouHaveBeenDisallowedBuildTools")));
                                
				//check if buildtool is enabled - if yes disable it
                                if (EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
                                {
                                    EduAdminGuiBuildTools.commandToggleBuildMode(mc.h, mc);
                                }
			}
		}
		else return false;
		return true;
	}
        
        private void cmd_login(String setting, String value)
        {
            // Unknown setting names are ignored, as are extra words after the value.
            if (setting.equalsIgnoreCase("alias"))
            {
                EduClientSettings.getS().clientPlayerSettings.setPlayerAlias(value);
            }
            else if (setting.equalsIgnoreCase("serverLanguage"))
            {
                EduClientSettings.getS().serverSettings.setServerLanguage(value);
            }
            else if(setting.equalsIgnoreCase("isAdmin"))
            {
                EduClientSettings.getS().isAdmin = value.equals("true");
                if (EduClientSettings.getS().isAdmin)
                {
                    // The key hint is shown only when the last-admin-menu key is bound; the key
                    // name lookup runs either way.
                    String adminMenuKeyName = Keyboard.getKeyName(mc.u.keyBindEduGuiLastAdminMenu.d);
                    if (mc.u.keyBindEduGuiLastAdminMenu.d != Keyboard.KEY_NONE) mc.h.a(bv.a().a("EduHooks.press") + " " + adminMenuKeyName + " " + bv.a().a("EduHooks.keybindLastAdminMenu"));
                }
            }
        }
        
        private void cmd_buildFill(String state)
        {
            // Only true or false, in any case, are acted on; other values change nothing.
            if(state.equalsIgnoreCase("true"))
            {
                EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(true);
            }
            else if(state.equalsIgnoreCase("false"))
            {
                EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(false);

                // Turning fill off also zeroes the stored first fill position and block id, so a
                // later fill does not start from the old corner.
                EduClientTemp.getS().firstFillBlock.x = 0;
                EduClientTemp.getS().firstFillBlock.y = 0;
                EduClientTemp.getS().firstFillBlock.z = 0;
                EduClientTemp.getS().firstFillBlock.blockID = 0;
            }
        }
        
        private void cmd_openDialogBlockSettingsGUI(String location, int direction, int distance, String canStudentsUse)
        {
            // canStudentsUse is true only for the word true, in any case.
            mc.a(new EduDialogMessageGuiSettings(location, direction, distance, canStudentsUse.equalsIgnoreCase("true")));
        }
        
        private void cmd_openTeleportBlockSettingsGUI(String location, int direction, int distance, String canStudentsUse)
        {         
            mc.a(new EduTeleportGuiSettings(location, direction, distance, canStudentsUse.equalsIgnoreCase("true")));
        }
        
        private void cmd_buildFirstFillPosSelected(int x, int y, int z, int blockID)
        {
            EduClientTemp.getS().firstFillBlock.x = x;
            EduClientTemp.getS().firstFillBlock.y = y;
            EduClientTemp.getS().firstFillBlock.z = z;
            EduClientTemp.getS().firstFillBlock.blockID = blockID;
        }
        
        private void cmd_teleportActivated()
        {
            // Only sets the flag; nothing in this handler clears it.
            EduClientTemp.getS().isTeleporting = true;
        }
        
        private void cmd_setHomeCoordinates(int x, int y, int z, int dimension)
        {
            // Stored as one dot-joined string, so 10, 64, -5 and 0 give "10.64.-5.0".
            EduClientSettings.getS().clientPlayerSettings.setHomeLocation(x + "." + y + "." + z + "." + dimension);
        }
}
