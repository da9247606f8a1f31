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
    private int maxStringLength;
    private int cursorCounter;
    public boolean isFocused = false;
    public boolean isEnabled = true;
    private awe parentGuiScreen;

    public EduGuiTextField(awe par1GuiScreen, avi par2FontRenderer, int par3, int par4, int par5, int par6, String defaultText)
    {
        parentGuiScreen = par1GuiScreen;
        fontRenderer = par2FontRenderer;
        xPos = par3;
        yPos = par4;
        width = par5;
        height = par6;
        this.setText(defaultText);
    }
    
    public EduGuiTextField(awe par1GuiScreen, avi par2FontRenderer, int par3, int par4, int par5, int par6, String defaultText, String helpText)
    {
        parentGuiScreen = par1GuiScreen;
        fontRenderer = par2FontRenderer;
        xPos = par3;
        yPos = par4;
        width = par5;
        height = par6;
        this.setText(defaultText);
        this.helpText = helpText;
    }
    
    public void setHoveringText(int par2, int par3, String par4, int par5)
    {
    	hoverX = par2;
    	hoverY = par3;
    	hoverText = par4;
    	hoverTextColor = par5;
    }
    
    /**
     * Sets the text of the textbox.
     */
    public void setText(String par1Str)
    {
        text = par1Str;
    }
    
    public String getText() {
    	return text;
    }
    
    public void updateCursorCounter()
    {
        ++cursorCounter;
    }
    
    public void textboxKeyTyped(char par1, int par2)
    {
        if (isEnabled && isFocused)
        {

            //Ctrl+V pastes from the clipboard
            if (par1 == 22)
            {
                String s = awe.l();

                if (s == null)
                {
                    s = "";
                }

                int i = (maxStringLength > 0 && maxStringLength < 32 ? maxStringLength : 32) - text.length();

                if (i > s.length())
                {
                    i = s.length();
                }

                if (i > 0)
                {
                    text = text + s.substring(0, i);
                }
            }

            if (par2 == 14 && text.length() > 0)
            {
                text = text.substring(0, text.length() - 1);
            }

            if (v.a.indexOf(par1) >= 0 && (text.length() < maxStringLength || maxStringLength == 0))
            {
                text = text + par1;
            }
        }
    }
    
    public void mouseClicked(int par2, int par3, int par4)
    {
        boolean flag = isEnabled && par2 >= xPos && par2 < xPos + width && par3 >= yPos && par3 < yPos + height;
        this.setFocused(flag);
    }
    
    public void setFocused(boolean par1)
    {
        if (par1 && !isFocused)
        {
            cursorCounter = 0;
        }

        isFocused = par1;
    }
    
    public void drawScreen(int par1, int par2, float par3)
    {
    }
        
    public void drawTextBox()
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
        
        if (isEnabled)
        {
            boolean flag = isFocused && cursorCounter / 6 % 2 == 0;
            b(fontRenderer, text + (flag ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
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
    
    public void drawTextBox(int mouseX, int mouseY)
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
        
        if (isEnabled)
        {
            boolean flag = isFocused && cursorCounter / 6 % 2 == 0;
            b(fontRenderer, text + (flag ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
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
    
    public void drawPasswordTextBox(int mouseX, int mouseY)
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
        
        //Mask every character of the password
        String encryptedPassword = "";
        for (int i = 0; i < text.length(); i++)
        {
        	encryptedPassword += "*";
        }
        
        if (isEnabled)
        {
            boolean flag = isFocused && cursorCounter / 6 % 2 == 0;
            b(fontRenderer, encryptedPassword + (flag ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        else
        {
            b(fontRenderer, encryptedPassword, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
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
    
    public void setMaxStringLength(int par1)
    {
        maxStringLength = par1;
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
