/*
 * Draws a button from its own texture file, with its text at d + leftPadding or at d + a / 2, and
 * sets a tooltip while the mouse is over it.
 */
package veltavel.client;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.aut;
import unnamed.bjo;

/**
 * A button with its own texture, left-aligned text and a hover text.
 */
public class EduGuiButton extends aut
{
	public String buttonTextureFile = "veltavel_textures/gui/EduAdminGuiButtons.png";
	public boolean alignToLeft = false;
	public int leftPadding = 0;
	public boolean isVisible = true;

	private int textureX = 0;
	private int textureY = 0;
	private int hoverX = 0;
	private int hoverY = 0;
	private String hoverText = "";
	private int hoverTextColor = 0xffffff;

	public EduGuiButton(int id, int x, int y, int width, int height, String label)
	{
		super(id, x, y, width, height, label);
	}

	public void setHoveringText(int x, int y, String text, int color)
	{
		hoverX = x;
		hoverY = y;
		hoverText = text;
		hoverTextColor = color;
	}

	public void setTextureRenderPositions(int x, int y)
	{
		textureX = x;
		textureY = y;
	}

	@Override
	public void a(atv mc, int mouseX, int mouseY)
	{
		// Draws nothing and sets no tooltip while isVisible or the inherited flag i is false.
		if (!isVisible || !i)
		{
			return;
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.N.a(new bjo(buttonTextureFile));
		b(d, e, textureX, textureY, a, b);
		int color = h ? 0xe0e0e0 : 0xa0a0a0;
		if (alignToLeft)
		{
			b(mc.l, f, d + leftPadding, e + (b - 8) / 2, color);
		}
		else
		{
			a(mc.l, f, d + a / 2, e + (b - 8) / 2, color);
		}
		// The right and bottom bounds are exclusive: with d = 10 and a = 20, mouseX 10 counts as
		// hovering and 30 does not.
		boolean hovering = mouseX >= d && mouseY >= e && mouseX < d + a && mouseY < e + b;
		// No tooltip is set until setHoveringText gives non-empty text; it is placed at hoverX and
		// hoverY, not at the mouse.
		if (hovering && !hoverText.isEmpty())
		{
			EduToolTip.setTooltip(hoverText, hoverX, hoverY);
		}
	}
}
