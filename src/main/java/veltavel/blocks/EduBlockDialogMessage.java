/*
 * Links each placed block to two server files through its "x.y.z" coordinate key. In the note
 * locations file, each line "key=..." is a dialog page; the note settings file holds the
 * key with "_wiki" and "_distance" suffixes. Placement stores an empty page entry, a distance of 0
 * and the facing as metadata, and breaking on the server removes the key's lines from the
 * locations file. A server right-click sends a jv the dialog packet, and the static helpers read
 * and write these settings by coordinates alone.
 */
package veltavel.blocks;

import java.util.ArrayList;
import java.util.Random;

import veltavel.global.tools.Debug;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.server.EduServerSettings;

import unnamed.abr;
import unnamed.abw;
import unnamed.akc;
import unnamed.amw;
import unnamed.asp;
import unnamed.jv;
import unnamed.ls;
import unnamed.of;
import unnamed.uf;
import unnamed.ye;

public class EduBlockDialogMessage extends amw
{

	public EduBlockDialogMessage(int id)
	{
		super(id, akc.c);
	}
	
	@Override
	public asp b(abw world)
	{
		return null;
    }
	
	
	@Override
	public void a(abw world, int x, int y, int z, abr explosion)
    {
		world.c(x, y, z, cF);
    }
	
	
	@Override
	public int a(Random rand)
	{
		return 0;
	}
	
	
	/***
     * Called when the block is placed: stores the facing as metadata, registers the note location
     * and resets the teleport distance.
     */
    public void a(abw world, int x, int y, int z, of entityLiving, ye itemStack)
    {
    	// Precondition: the placer must be a uf, or this cast throws ClassCastException before
    	// anything is stored.
    	int orientation = determineOrientation(world, x, y, z, (uf)entityLiving);
        // getTeleportDirection later reads this same metadata value back as the teleport
        // direction.
        world.b(x, y, z, orientation, 2);
        
    	// Every file key for this block uses this "x.y.z" form, e.g. x=10, y=64, z=-3 gives
    	// "10.64.-3".
    	String location = Integer.toString(x) + "." +  Integer.toString(y) + "." + Integer.toString(z);
    	Datahandler.iniSet(EduServerSettings.getS().pathMapNoteLocationsFile, location, "");
    	// With distance 0, teleportPlayerToDirection returns without moving anyone until a nonzero
    	// value is stored.
    	setTeleportDistance(x, y, z, 0);

    	// setIsWikiBlock flips the stored flag rather than setting it, so it is called only when the
    	// flag is not already "true": a leftover "true" from an earlier block at these coordinates
    	// stays "true" for a non-op placement.
    	if (entityLiving instanceof jv && !((jv)entityLiving).b_5.af().eduIsOp(((jv)entityLiving).getName()) && !getIsWikiBlock(x, y, z))
    	{
    		setIsWikiBlock(x, y, z);
    	}
    	
    	
    	if (entityLiving instanceof jv)
		{
    		// Runs the right-click handler with side 0 and zero hit offsets, so a jv placer sees
    		// the dialog at once.
    		a(world, x, y, z, ((jv)entityLiving), 0, 0.0F, 0.0F, 0.0F);
		}

    	
    }

	
	/***
     * Returns the metadata facing derived from the player's yaw.
     */
    private static int determineOrientation(abw world, int x, int y, int z, uf entityPlayer)
    {
        // The & 3 keeps any int, negative included, within 0..3 (e.g. -1 & 3 = 3), and the checks
        // below map 0, 1, 2, 3 to 2, 5, 3, 4, so the trailing 0 is never returned.
        int facing = ls.c((double)(entityPlayer.A * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0)
        {
            return 2;
        }

        if (facing == 1)
        {
            return 5;
        }

        if (facing == 2)
        {
            return 3;
        }

        return facing == 3?4:0;
    }
	

	
	@Override
	public void a(abw world, int x, int y, int z, int blockId, int meta)
    {
        if (world.I)
        {
            return;
        }
        String location = Integer.toString(x) + "." +  Integer.toString(y) + "." + Integer.toString(z);    

        // Only the locations file is touched; the "_wiki" and "_distance" entries for these
        // coordinates stay in the settings file. The "=" keeps the lines of a key that merely
        // starts with this one, such as z 30 for z 3.
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathMapNoteLocationsFile, location + "=");
    }
	
	
	
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
    {
		if (world.I)
		{
            return false;
		}

		// Returns true only after the dialog is sent to a jv; any other player type gets false.
		if (player instanceof jv)
		{
			openDialogGUI(((jv)player), x, y, z);
			return true;
		}

		return false;
	}
	
	
	
	
	/**
	 * A missing or empty entry counts as false, and only the text "true", in any letter case,
	 * yields true.
	 */
	public static boolean getIsWikiBlock(int x, int y, int z)
	{
		String wikiKey = x + "." + y + "." + z + "_wiki";
		String wikiBlock = Datahandler.iniGet(EduServerSettings.getS().pathMapNoteSettingsFile, wikiKey);
		boolean retval = false;
		
		if (wikiBlock == null || wikiBlock.equals("")) {wikiBlock = "false";}
		if (wikiBlock.equalsIgnoreCase("true")) {retval = true;}
		
	
		return retval;
	}
	
	
	
	/**
	 * Toggles rather than sets, writing the opposite of the current flag: no entry or "false"
	 * becomes "true", and "TRUE" becomes "false". The debug line prints the value from before the
	 * toggle.
	 */
	public static void setIsWikiBlock(int x, int y, int z)
	{
		String coords = x + "." + y + "." + z + "_wiki";
		String storedValue = Datahandler.iniGet(EduServerSettings.getS().pathMapNoteSettingsFile, coords);
		boolean state = false;
		
		if (storedValue == null || storedValue.equalsIgnoreCase("")) {storedValue = "false";}
		if (storedValue.equalsIgnoreCase("true")) {state = true;}else{state = false;}
		
	
		Datahandler.iniSet(EduServerSettings.getS().pathMapNoteSettingsFile, coords, (state ? "false":"true"));
		Debug.printDebug("SETTING: " + state);
	}
	
	
	
	
	
	/**
	 * A missing or empty entry returns 3 before any clamping, and unparseable text gives 0. Values
	 * above 5 become 5 and values at or below 0 become 0, so "7" gives 5, "5" gives 5 and "-2"
	 * gives 0.
	 */
	public static int getTeleportDistance(int x, int y, int z)
	{
		int distance = 1;
		String coordinates = x + "." + y + "." + z + "_distance";
		String storedDistance = Datahandler.iniGet(EduServerSettings.getS().pathMapNoteSettingsFile, coordinates);
		
		if (storedDistance == null || storedDistance.equals("")) {return 3;}
		
		try{distance = Integer.parseInt(storedDistance);}catch (Exception e) {distance = 0;}
		
		if (distance > 5) { distance = 5; }
		if (distance <= 0) { distance = 0; }

		return distance;
	}
	
	
	
	
	public static void setTeleportDistance(int x, int y, int z, int distance)
	{
		String coordinates = x + "." + y + "." + z + "_distance";	
		// The value is written unchecked; the range limits apply only when getTeleportDistance
		// reads it back.
		Datahandler.iniSet(EduServerSettings.getS().pathMapNoteSettingsFile, coordinates, distance + "");
	}
	
	
	
	
	public static void setTeleportDirection(jv entity, int x, int y, int z, int direction)
	{
		entity.q.b(x, y, z, direction, 2);
	}
	

	
	
	public static int getTeleportDirection(jv entity, int x, int y, int z)
	{
		return entity.q.h(x, y, z);
	}
	
	
	
	
	/**
	 * Moves the player next to the block, in the block's stored direction and distance.
	 */
	public static void teleportPlayerToDirection(jv playerEntity, int x, int y, int z)
	{
		
		int orientation = getTeleportDirection(playerEntity, x, y, z);
		int distance = getTeleportDistance(x, y, z);
		
		if (distance == 0) { return; }
		
		// The +0.5 and -0.5 land the player at the centre of the block that is distance steps
		// away. For distance 2 the z target is z + 2.5 in direction 2, and z - 1.5 in direction 3,
		// the centre of block z - 2.
		double positiveOffset = distance + 0.5D;
		double negativeOffset = distance - 0.5D;
		
		
		// Metadata outside 2..5 is clamped, so 0 or 1 acts as 2.
		if (orientation < 2) { orientation = 2; }
		if (orientation > 5) { orientation = 5; }

		
		if (orientation == 2)
		{
			// x + 0.5 centres the player on the other axis and y + 1 puts them one level above the
			// block; ar, A and B are passed through from the player unchanged.
			playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x + 0.5D, y + 1, z + positiveOffset, playerEntity.A, playerEntity.B);
		}
		if (orientation == 3)
		{
			playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x + 0.5D, y + 1, z - negativeOffset, playerEntity.A, playerEntity.B);
		}

		if (orientation == 4)
		{
			playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x + positiveOffset, y + 1, z + 0.5D, playerEntity.A, playerEntity.B);
		}
		if (orientation == 5)
		{
			playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x - negativeOffset, y + 1, z + 0.5D, playerEntity.A, playerEntity.B);
		}
		
	}
	
	

	
	
	public static void openDialogGUI(jv playerEntity, int x, int y, int z)
	{
		String location = Integer.toString(x) + "." +  Integer.toString(y) + "." + Integer.toString(z);
		String data = Datahandler.iniGetAlternative(EduServerSettings.getS().pathMapNoteLocationsFile, location);

		// A null lookup becomes an empty string, so the packet always carries non-null data.
		if (data == null) { data = ""; }
		
		ArrayList noteDatas = (ArrayList)Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapNoteLocationsFile);
		int pageAmount = 0;
		
		// Each line in the locations file that starts with the key and "=" counts as one page, and
		// the dialog opens on page 0.
		for (int kk = 0; kk < noteDatas.size(); kk++)
		{
			if (((String)noteDatas.get(kk)).startsWith(location + "="))
			{
				pageAmount++; 
			}
		}

		boolean isWikiBlock = getIsWikiBlock(x, y, z);
		
		playerEntity.a.b(new EduPacketDialogMessage(data, location, 0, pageAmount, isWikiBlock));

		
	}
	
	
	
	
	
	public static void openDialogSettingsGui(jv entity, int x, int y, int z)
	{
		String location = x + "." + y + "." + z;

		int direction = getTeleportDirection(entity, x, y, z);
		int distance = getTeleportDistance(x, y, z);
		
		boolean isWikiBlock = getIsWikiBlock(x, y, z);

		// Sends one space-separated command, e.g. "clientOpenDialogGuiSettings 10.64.-3 2 3 false"
		// for direction 2, no distance entry and no wiki flag.
		entity.sendEduServerMessage("clientOpenDialogGuiSettings " + location + " " + direction + " " + distance + " " + isWikiBlock);
	
		
	}
	
	
	
	
	public static boolean createDialogBlockSettingsFile()
	{
		return Datahandler.createFile(EduServerSettings.getS().pathMapNoteSettingsFile);
	}
	
}
