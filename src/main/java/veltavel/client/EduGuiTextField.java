/*
 * A single-line text input that keeps its own text, focus and cursor-blink counter, and draws
 * itself in three ways: plainly, with a tooltip through EduToolTip, or with every character
 * masked. The owning screen drives it: it forwards ticks to updateCursorCounter, keys for focused
 * fields to textboxKeyTyped and clicks to mouseClicked, which sets focus from the click position.
 * The captions helpText and helpText2 are drawn above the box at adjustable offsets, and a hover
 * text set through setHoveringText appears on focus or on mouse-over, depending on the draw
 * method.
 */
package veltavel.client;

import unnamed.avi;
import unnamed.avk;
import unnamed.awe;
import unnamed.v;

public class EduGuiTextField extends avk
{
    private final avi fontRenderer;
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private String text;
    /**
     * The default of 0 means no limit for typed characters, yet pasting is still capped at 32
     * characters in total.
     */
    private int maxStringLength;
    /**
     * Drives the blink: with counter / 6 % 2 == 0 the underscore shows for counts 0 to 5, hides
     * for 6 to 11, and so on.
     */
    private int cursorCounter;
    public boolean isFocused = false;
    public boolean isEnabled = true;
    private awe parentGuiScreen;

    public EduGuiTextField(awe parentGuiScreen, avi fontRenderer, int x, int y, int width, int height, String defaultText)
    {
        this.parentGuiScreen = parentGuiScreen;
        this.fontRenderer = fontRenderer;
        xPos = x;
        yPos = y;
        this.width = width;
        this.height = height;
        this.setText(defaultText);
    }
    
    public EduGuiTextField(awe parentGuiScreen, avi fontRenderer, int x, int y, int width, int height, String defaultText, String helpText)
    {
        this.parentGuiScreen = parentGuiScreen;
        this.fontRenderer = fontRenderer;
        xPos = x;
        yPos = y;
        this.width = width;
        this.height = height;
        this.setText(defaultText);
        this.helpText = helpText;
    }
    
    /**
     * Stores the text, position and color; drawTextBox() shows it only while focused,
     * drawPasswordTextBox while the mouse is over the box, and drawTextBox(int, int) passes just
     * the text to EduToolTip at the mouse position.
     */
    public void setHoveringText(int x, int y, String text, int color)
    {
    	hoverX = x;
    	hoverY = y;
    	hoverText = text;
    	hoverTextColor = color;
    }
    
    /**
     * Sets the text of the textbox.
     */
    public void setText(String text)
    {
        // No length check here, so a preset text can exceed maxStringLength; typing then adds
        // nothing until backspace brings it below the limit.
        this.text = text;
    }
    
    public String getText() {
    	return text;
    }
    
    public void updateCursorCounter()
    {
        ++cursorCounter;
    }
    
    public void textboxKeyTyped(char typedChar, int keyCode)
    {
        // Disabled or unfocused fields ignore every key, which lets screens show read-only values
        // by setting isEnabled to false.
        if (isEnabled && isFocused)
        {

            //Ctrl+V pastes from the clipboard
            if (typedChar == 22)
            {
                String clipboard = awe.l();

                if (clipboard == null)
                {
                    clipboard = "";
                }

                // The room is the limit, or 32 when the limit is 0 or at least 32, minus the
                // current length: a limit of 15 with 10 characters gives 5, so an 8-character
                // clipboard pastes only its first 5, and a room of zero or less pastes nothing.
                int pasteLength = (maxStringLength > 0 && maxStringLength < 32 ? maxStringLength : 32) - text.length();

                if (pasteLength > clipboard.length())
                {
                    pasteLength = clipboard.length();
                }

                if (pasteLength > 0)
                {
                    text = text + clipboard.substring(0, pasteLength);
                }
            }

            // The length check keeps substring from getting an end index of -1 on empty text.
            if (keyCode == 14 && text.length() > 0)
            {
                text = text.substring(0, text.length() - 1);
            }

            // Appends only characters found by v.a.indexOf, and only below the limit or with a
            // limit of 0; with a limit of 15, a 15-character text takes nothing more.
            if (v.a.indexOf(typedChar) >= 0 && (text.length() < maxStringLength || maxStringLength == 0))
            {
                text = text + typedChar;
            }
        }
    }
    
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // The box is half-open, so a click at exactly xPos + width counts as outside; a disabled
        // field never gains focus this way.
        boolean clickedInside = isEnabled && mouseX >= xPos && mouseX < xPos + width && mouseY >= yPos && mouseY < yPos + height;
        this.setFocused(clickedInside);
    }
    
    public void setFocused(boolean focused)
    {
        // The counter resets only when focus is gained, so the cursor shows at once (count 0), and
        // further clicks inside do not restart the blink.
        if (focused && !isFocused)
        {
            cursorCounter = 0;
        }

        isFocused = focused;
    }
    
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
    }
        
    /**
     * Text is placed at yPos + (height - 8) / 2, which is 3 below the top for height 15; captions
     * sit at yPos + (height - 38) / 2 plus their offsets, where Java truncates -23 / 2 to -11, so
     * a caption with offset 0 starts 11 above the box.
     */
    public void drawTextBox()
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
        
        if (isEnabled)
        {
            boolean showCursor = isFocused && cursorCounter / 6 % 2 == 0;
            b(fontRenderer, text + (showCursor ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        else
        {
            b(fontRenderer, text, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        
        //Add additional text above the text field if needed
        b(fontRenderer, this.helpText, xPos + helpTextX, yPos + (height - 38) / 2 + this.helpTextY, 0xffffff);
        b(fontRenderer, this.helpText2, xPos + helpTextX2, yPos + (height - 38) / 2 + this.helpTextY2, 0xffffff);
        
    	if (isFocused)
    	{
    		a(fontRenderer, this.hoverText, this.hoverX, this.hoverY, this.hoverTextColor);
    	}
    }
    
    /**
     * Same layout as drawTextBox(), but the hover text becomes a tooltip at the mouse when the
     * pointer is inside the box and the text is not empty.
     */
    public void drawTextBox(int mouseX, int mouseY)
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
        
        if (isEnabled)
        {
            boolean showCursor = isFocused && cursorCounter / 6 % 2 == 0;
            b(fontRenderer, text + (showCursor ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        else
        {
            b(fontRenderer, text, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        
        //Add additional text above the text field if needed
        b(fontRenderer, this.helpText, xPos + helpTextX, yPos + (height - 38) / 2 + this.helpTextY, 0xffffff);
        b(fontRenderer, this.helpText2, xPos + helpTextX2, yPos + (height - 38) / 2 + this.helpTextY2, 0xffffff);
        
    	boolean hovering = mouseX >= xPos && mouseY >= yPos && mouseX < xPos + width && mouseY < yPos + height;
    	if (hovering && !hoverText.equals(""))
    	{
    		EduToolTip.setTooltip(hoverText, mouseX, mouseY);
    	}
    }
    
    /**
     * Same layout again, with the text replaced by one asterisk per character so only its length
     * shows.
     */
    public void drawPasswordTextBox(int mouseX, int mouseY)
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
        
        //Mask every character of the password
        String maskedPassword = "";
        for (int i = 0; i < text.length(); i++)
        {
        	maskedPassword += "*";
        }
        
        if (isEnabled)
        {
            boolean showCursor = isFocused && cursorCounter / 6 % 2 == 0;
            b(fontRenderer, maskedPassword + (showCursor ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        else
        {
            b(fontRenderer, maskedPassword, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        
        //Add additional text above the text field if needed
        b(fontRenderer, this.helpText, xPos + helpTextX, yPos + (height - 38) / 2 + this.helpTextY, 0xffffff);
        b(fontRenderer, this.helpText2, xPos + helpTextX2, yPos + (height - 38) / 2 + this.helpTextY2, 0xffffff);
        
    	boolean hovering = mouseX >= xPos && mouseY >= yPos && mouseX < xPos + width && mouseY < yPos + height;
    	if (hovering)
    	{
    		a(fontRenderer, this.hoverText, this.hoverX, this.hoverY, this.hoverTextColor);
    	}
    }
    
    public void setMaxStringLength(int length)
    {
        maxStringLength = length;
    }
    
    protected String helpText = "";
    protected int helpTextX = 0;
    protected int helpTextY = 0;
    protected String helpText2 = "";
    protected int helpTextX2 = 0;
    protected int helpTextY2 = 0;
    
    private int hoverX = 0;
    private int hoverY = 0;
    private int hoverTextColor = 0xffffff;
    private String hoverText = "";
}
