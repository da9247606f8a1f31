/*
 * A quiz block whose data lives in the question locations file under its "x.y.z" coordinates. When
 * it is placed on the server, it adds an empty entry for that key and calls world.f with cF on
 * itself and its six face neighbours. A server right-click reads the entry back and sends it to
 * the player as an EduPacketQuizMessage.
 */
package veltavel.blocks;

import java.util.Random;

import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.acf;
import unnamed.akc;
import unnamed.aqz;
import unnamed.jv;
import unnamed.of;
import unnamed.uf;
import unnamed.ye;

public class EduBlockQuiz extends aqz
{
	public EduBlockQuiz(int id)
	{
		super(id, akc.q);
	}
	
	
	
	public int idDropped(int meta, Random random)
	{	
		return 0;
	}
	
	
	
	public void onBlockDestroyedByExplosion(abw world, int x, int y, int z)
    {
		world.c(x, y, z, cF);
    }
	
	
	
	@Override
	public void a(abw world, int x, int y, int z, of entityLiving, ye itemStack)
    {
        if (world.I)
        {
            return;
        }
        
    	String location = Integer.toString(x) + "." +  Integer.toString(y) + "." + Integer.toString(z);
    	Datahandler.iniSet(EduServerSettings.getS().pathMapQuestionLocationsFile, location, "");
    	Datahandler.removeLineFromFile(EduServerSettings.getS().pathMapQuestionLocationsFile, "");
    	
    	world.f(x, y, z, cF);
    	world.f(x, y - 1, z, cF);
    	world.f(x, y + 1, z, cF);
    	world.f(x - 1, y, z, cF);
    	world.f(x + 1, y, z, cF);
    	world.f(x, y, z - 1, cF);
    	world.f(x, y, z + 1, cF);
    }
	
	
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ)
    {
		if (world.I)
		{
            return false;
		}

		if (player instanceof jv)
		{
	    	String location = Integer.toString(x) + "." +  Integer.toString(y) + "." + Integer.toString(z);
	    	String data = Datahandler.iniGet(EduServerSettings.getS().pathMapQuestionLocationsFile, location);
	    	
	    	try
	    	{
		    	String[] list;
		    	// With no entry, list stays null, so list.length throws and the empty catch
		    	// swallows it; the player gets only the text message and no packet.
		    	if (data == null)
		    	{
		    		player.a("Did you remove the block data file by hand? Can't find the block data from the file..");
		    		list = null;
		    	}
		    	else
		    	{
		    		// Commas separate fields, and a comma inside a field is stored as ";c;", so
		    		// "Is 1;c;5 = 1.5?,yes,no" becomes "Is 1,5 = 1.5?", "yes", "no".
		    		list = data.split(",");
		    	}
		    	
		    	
				for (int l = 0; l < list.length; l++)
				{
					list[l] = list[l].replaceAll(";c;", ",");  
				}

		    	
				((jv)player).a.b(new EduPacketQuizMessage(list, location));
				
	    	}catch (Exception e){}
			
		}
		return true;
	}
	
	
	
	@Override
	public int b(acf blockAccess, int x, int y, int z, int side)
    {
        return blockAccess.h(x, y, z);
    }
	
	
	
	@Override
	public int c(acf blockAccess, int x, int y, int z, int side)
    {
        // Returns 1 only when metadata bit 8 is set, e.g. 9 gives 1 and 7 gives 0; b above returns
        // the whole metadata for every side.
        int state = blockAccess.h(x, y, z);
        
        if ((state & 8) == 0)
        {
            return 0;
        }

        return 1;
    }
	
	
	
	@Override
	public boolean f()
    {
        return true;
    }
	
}
