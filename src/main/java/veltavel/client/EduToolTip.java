package veltavel.client;

import unnamed.awe;

/**
 * The hover text collected while a screen draws, drawn once over everything else.
 */
public class EduToolTip
{
	private static String tooltip = "";
	private static int tooltipX = 0;
	private static int tooltipY = 0;

	public static void setTooltip(String text, int x, int y)
	{
		tooltip = text;
		tooltipX = x;
		tooltipY = y;
	}

	public static void renderToolTipAndClear(awe gui)
	{
		if (!tooltip.isEmpty())
		{
			gui.a(gui.o, tooltip, tooltipX, tooltipY, 0xFFFFFF);
		}
		tooltip = "";
	}
}
