/*
 * Draws a text in a framed black box, cut into lines of charsPerLine characters, at most maxLines
 * of them, with a help text above the box. The constructor sets the text, and setText replaces it
 * for the next draw.
 */
package veltavel.client;

import unnamed.avi;
import unnamed.avk;
import unnamed.awe;

/**
 * A text box of several lines, each at most charsPerLine characters long.
 */
public class EduGuiTextArea extends avk
{
	private final avi fontRenderer;
	private final int xPos;
	private final int yPos;
	private final int width;
	private final int height;
	private final int charsPerLine;
	private final int maxLines;
	private String text;
	private String helpText;
	private int cursorCounter;
	public boolean isEnabled = true;
	public int helpTextX = 0;

	public EduGuiTextArea(awe parentGuiScreen, avi fontRenderer, int x, int y, int width, int height, String defaultText, String helpText, int charsPerLine, int maxLines)
	{
		this.fontRenderer = fontRenderer;
		this.xPos = x;
		this.yPos = y;
		this.width = width;
		this.height = height;
		this.text = defaultText;
		this.helpText = helpText;
		this.charsPerLine = charsPerLine;
		this.maxLines = maxLines;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void updateCursorCounter()
	{
		++cursorCounter;
	}

	public void drawTextBox()
	{
		// A grey rectangle one pixel larger on each side is filled first, then the black inside
		// over it, so only a one-pixel grey border stays visible.
		a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
		a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
		int color = isEnabled ? 0xe0e0e0 : 0x707070;
		// Lines are cut by character count, not by pixel width: with charsPerLine 10 and a
		// 25-character text, rows 0 to 2 show characters 0-9, 10-19 and 20-24, and anything past
		// maxLines rows is not drawn.
		for (int line = 0; line < maxLines && line * charsPerLine < text.length(); line++)
		{
			String lineText = text.substring(line * charsPerLine, Math.min(text.length(), (line + 1) * charsPerLine));
			b(fontRenderer, lineText, xPos + 4, yPos + 4 + line * 10, color);
		}
		// The help text sits 12 pixels above the box, moved right by helpTextX.
		b(fontRenderer, helpText, xPos + helpTextX, yPos - 12, 0xffffff);
	}
}
