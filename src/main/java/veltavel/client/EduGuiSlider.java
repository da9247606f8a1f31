package veltavel.client;

import unnamed.atv;
import unnamed.aut;
import unnamed.bv;

/**
 * A slider from 0 to 1 that sets a client setting; "playerspeed" is the player's movement speed.
 */
public class EduGuiSlider extends aut
{
	private final String sliderName;
	private final String settingName;
	private final String hoverText;
	private float sliderValue;

	public EduGuiSlider(int id, int x, int y, String sliderName, String settingName, float value, String hoverText)
	{
		super(id, x, y, 150, 20, "");
		this.sliderName = sliderName;
		this.settingName = settingName;
		this.sliderValue = value;
		this.hoverText = hoverText;
		this.f = label();
	}

	@Override
	public void a(atv mc, int mouseX, int mouseY)
	{
		super.a(mc, mouseX, mouseY);
		if (mouseX >= d && mouseY >= e && mouseX < d + a && mouseY < e + b)
		{
			EduToolTip.setTooltip(hoverText, mouseX, mouseY);
		}
	}

	/** A press on the slider moves it there and sets the setting. */
	@Override
	public boolean c(atv mc, int x, int y)
	{
		if (!super.c(mc, x, y))
		{
			return false;
		}
		sliderValue = Math.max(0.0F, Math.min(1.0F, (float)(x - (d + 4)) / (float)(a - 8)));
		if (settingName.equals("playerspeed"))
		{
			EduClientSettings.getS().clientPlayerSettings.setPlayerSpeed(sliderValue);
		}
		f = label();
		return true;
	}

	private String label()
	{
		return bv.a().a(sliderName) + ": " + (int)(sliderValue * 100.0F) + "%";
	}
}
