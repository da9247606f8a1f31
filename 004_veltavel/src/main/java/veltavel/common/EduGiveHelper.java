/*
 * Finds an item by its localized name in the host's block and item lists, blocks first, and
 * leaves the result in its static fields.
 */
package veltavel.common;

import unnamed.aqz;
import unnamed.bv;
import unnamed.yc;

public class EduGiveHelper
{
	/** Id of the item found, "" when none was. */
	public static String itemID = "";
	public static boolean isSubItem = false;
	public static String subItemId = "";

	public static void findItem(String itemNameLocalized)
	{
		itemID = "";
		isSubItem = false;
		subItemId = "";
		bv translator = bv.a();
		for (aqz block : aqz.s)
		{
			if (block != null && translator.a(block.a() + ".name").toLowerCase().equals(itemNameLocalized))
			{
				itemID = Integer.toString(block.cF);
				return;
			}
		}
		for (yc item : yc.g)
		{
			if (item != null && translator.a(item.a() + ".name").toLowerCase().equals(itemNameLocalized))
			{
				itemID = Integer.toString(item.cv);
				return;
			}
		}
	}
}
