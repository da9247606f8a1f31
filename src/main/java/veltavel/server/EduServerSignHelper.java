/*
 * Reads the signs' texts from the sign locations file: "x.y.z=line1,line2,line3,line4" (a comma
 * inside a line stored as ";c;") and "x.y.z_big=true" for a big sign.
 */
package veltavel.server;

import veltavel.global.tools.Datahandler;

public class EduServerSignHelper
{
	/** @return the four lines of the sign, empty ones for a sign not in the file */
	public static String[] getSignData(int x, int y, int z)
	{
		String[] lines = {"", "", "", ""};
		String data = Datahandler.iniGetAlternative(EduServerSettings.getS().pathMapSignLocationsFile, x + "." + y + "." + z);
		if (data == null) return lines;
		String[] parts = data.split(",", -1);
		for (int i = 0; i < parts.length && i < lines.length; i++) lines[i] = parts[i].replaceAll(";c;", ",");
		return lines;
	}

	public static boolean getSignSize(int x, int y, int z)
	{
		return "true".equalsIgnoreCase(Datahandler.iniGet(EduServerSettings.getS().pathMapSignLocationsFile, x + "." + y + "." + z + "_big"));
	}
}
