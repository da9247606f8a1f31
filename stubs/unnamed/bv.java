/*
 * Stand-in for Minecraft 1.6.4's translator (obfuscated bv): it answers from its own small table
 * of the stand-in's block and item names (wool's by colour) and the splash prefix, to which the
 * mod's server and client texts are added from the bundled translation files, or with the key
 * itself.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class bv
{
	private static bv instance;
	private final Map<String, String> table = new LinkedHashMap<String, String>();

	private bv()
	{
		table.put("tile.sign.name", "Sign");
		table.put("item.sign.name", "Sign");
		table.put("item.record.name", "Music Disc");
		table.put("item.potion.name", "Potion");
		table.put("potion.prefix.grenade", "Splash");
		String[] colours = {"White", "Orange", "Magenta", "Light Blue", "Yellow", "Lime", "Pink", "Gray", "Light Gray", "Cyan", "Purple", "Blue", "Brown", "Green", "Red", "Black"};
		for (int damage = 0; damage < colours.length; damage++)
		{
			table.put(new ye(35, 1, damage).a() + ".name", colours[damage] + " Wool");
		}
		for (String side : new String[] {"server", "client"})
		{
			InputStream in = bv.class.getResourceAsStream("/veltavel/global/localization/translations/" + side + "/en");
			if (in == null) continue;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					int split = line.indexOf('=');
					if (split > 0 && !line.startsWith("//")) table.put(line.substring(0, split), line.substring(split + 1));
				}
			} catch (Exception e)
			{
				System.out.println("Could not read the " + side + " translations: " + e);
			}
		}
	}

	public static bv a()
	{
		if (instance == null) instance = new bv();
		return instance;
	}

	/** @return the text of the key, or the key when the table has none */
	public String a(String key)
	{
		String text = table.get(key);
		return text == null ? key : text;
	}

	/** @return the first key whose text is the value, any case, or the value when none is */
	public String getKeyForValue(String value)
	{
		for (Map.Entry<String, String> entry : table.entrySet())
		{
			if (entry.getValue().equalsIgnoreCase(value)) return entry.getKey();
		}
		return value;
	}
}
