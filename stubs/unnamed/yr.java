/*
 * Stand-in for Minecraft 1.6.4's music disc (obfuscated yr): the discs by their names.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class yr extends yc
{
	private static final Map<String, yr> records = new HashMap<String, yr>();

	public static final yr thirteen = new yr(2000, "13");
	public static final yr cat = new yr(2001, "cat");

	public final String recordName;

	protected yr(int number, String recordName)
	{
		super(number, "record");
		this.recordName = recordName;
		records.put(recordName, this);
	}

	/** @return the disc of that name, or null */
	public static yr e(String recordName)
	{
		return records.get(recordName);
	}
}
