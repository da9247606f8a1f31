package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.awe;
import unnamed.bjo;
import unnamed.bv;

/**
 * The base of the teacher's menu tabs: the tab's name, its buttons and text fields, a background,
 * and toggle buttons that show their state by their texture.
 */
public class EduAdminGui extends awe
{
	protected bv tr = bv.a();
	protected String currentTabName = "";
	/** The tab's buttons; the game's own button list stays empty */
	protected List<EduGuiButton> i = new ArrayList<EduGuiButton>();
	protected List<EduGuiTextField> textFieldList = new ArrayList<EduGuiTextField>();

	@Override
	protected void a(int x, int y, int mouseButton)
	{
		if (mouseButton == 0)
		{
			for (EduGuiButton button : new ArrayList<EduGuiButton>(i))
			{
				if (button.c(f, x, y))
				{
					a_2 = button;
					f.v.a("random.click", 1.0F, 1.0F);
					a(button);
				}
			}
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();
		drawGuiBackground(partialTicks);
		a(o, currentTabName, g / 2, h / 2 - 75, 0xFFFFFF);
		for (EduGuiButton button : i)
		{
			button.a(f, mouseX, mouseY);
		}
		for (EduGuiTextField textField : textFieldList)
		{
			textField.drawTextBox(mouseX, mouseY);
		}
	}

	/**
	 * Shows a toggle on or off by its texture.
	 */
	protected void setButtonState(EduGuiButton button, boolean enabled)
	{
		button.buttonTextureFile = enabled ? "veltavel_textures/gui/EduAdminMenuButtonEnabled.png" : "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
	}

	protected void drawGuiBackground(float partialTicks)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.N.a(new bjo("veltavel_textures/gui/EduAdminMenu.png"));
		b((g - 255) / 2, (h - 166) / 2, 0, 0, 255, 166);
	}
}
