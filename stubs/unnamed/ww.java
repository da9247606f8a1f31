/*
 * Stand-in for Minecraft 1.6.4's creative inventory tab (obfuscated ww): the building blocks tab
 * and the tab the mod's patch adds for its blocks.
 */
package unnamed;

public class ww
{
	public static final ww b = new ww("buildingBlocks");
	public static final ww tabEduBlock = new ww("tabEduBlock");

	public final String label;

	public ww(String label)
	{
		this.label = label;
	}
}
