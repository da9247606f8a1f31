package veltavel.client;

import unnamed.atv;
import unnamed.aut;

/**
 * A tab of a screen; the selected tab's label is drawn highlighted.
 */
public class EduGuiTabButton extends aut
{
	public boolean selected = false;

	public EduGuiTabButton(int id, int x, int y, int width, int height, String label)
	{
		super(id, x, y, width, height, label);
	}

	@Override
	public void a(atv mc, int mouseX, int mouseY)
	{
		a(mc.l, f, d + a / 2, e + (b - 8) / 2, selected ? 0xffffa0 : 0xe0e0e0);
	}
}
