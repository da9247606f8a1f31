/*
 * Finds an item by its localized name in the host's block and item lists, blocks first, the
 * variants of the items that have them included, and leaves the result in its static fields.
 */
package veltavel.common;

import java.util.ArrayList;
import java.util.List;

import unnamed.aqz;
import unnamed.bv;
import unnamed.yc;
import unnamed.ye;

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
			if (item == null) continue;
			// An item's stacks: the item itself, or each of its variants by damage value.
			List<ye> stacks = new ArrayList<ye>();
			item.a(item.cv, null, stacks);
			for (ye stack : stacks)
			{
				if (translator.a(stack.a() + ".name").toLowerCase().equals(itemNameLocalized))
				{
					itemID = Integer.toString(item.cv);
					isSubItem = item.n();
					if (isSubItem) subItemId = Integer.toString(stack.damage);
					return;
				}
			}
		}
	}
}
