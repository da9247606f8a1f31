package veltavel.client;

import unnamed.atv;
import unnamed.awe;
import unnamed.bjo;

/**
 * Draws the icons of the icon sheet, 16 icons of 16 pixels in a row, by their number.
 */
public class EduIconFactory
{
	private static atv mc;
	private static awe gui;

	public static void init(atv minecraft, awe screen)
	{
		mc = minecraft;
		gui = screen;
	}

	public static void renderIcon(int iconNumber, int x, int y)
	{
		mc.N.a(new bjo("veltavel_textures/gui/EduIcons.png"));
		gui.b(x, y, iconNumber % 16 * 16, iconNumber / 16 * 16, 16, 16);
	}
}
