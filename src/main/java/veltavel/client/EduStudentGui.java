package veltavel.client;

import org.lwjgl.opengl.GL11;

import unnamed.awe;
import unnamed.bjo;
import unnamed.bv;

/**
 * The base of the student's menu screens: a background under the screen's buttons.
 */
public class EduStudentGui extends awe
{
	protected bv tr = bv.a();

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.N.a(new bjo("veltavel_textures/gui/EduStudentMenu.png"));
		b((g - 255) / 2, (h - 166) / 2, 0, 0, 255, 166);
		super.a(mouseX, mouseY, partialTicks);
	}
}
