/*
 * Shows the current assignment as read-only fields filled from the server settings, and offers two
 * buttons that each send an eduteleport command through f.h.b and then call awe.closeEduGui. A_
 * builds the fields and buttons and disables any button the server settings forbid by clearing h
 * and setting d. c advances the cursor counters, and the draw method renders the fields after
 * super.a.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.aut;
import unnamed.awe;

/**
 * Class to display the current assignment
 */

public class EduStudentGuiAssignment extends EduStudentGui
{
    @Override
    public void A_()
    {
		Keyboard.enableRepeatEvents(true);
		
		// All three lists are cleared first, so a repeated A_ call rebuilds them rather than
		// duplicating them.
		this.i.clear();
		this.textFieldList.clear();
		this.textareaList.clear();
		
		int xPos = g / 2 - 160;
		int yPos = h / 2 - 57;
		// comp is the vertical step from the title field to the description area: the area starts
		// 30 below yPos, which leaves 15 free under the 15-high field.
		int comp = 30;
		
		//Create the text fields
		this.textFieldList.add(0, new EduGuiTextField(this, this.o, xPos, yPos, 260, 15, ""));
		this.textFieldList.get(0).helpText2 =  tr.a("MinecraftEdu.EduStudentMenu.Title");
		this.textFieldList.get(0).helpTextY2 = -25;
		this.textFieldList.get(0).helpTextX2 = 120;
		this.textFieldList.get(0).setMaxStringLength(40);
		this.textFieldList.get(0).helpText = tr.a("MinecraftEdu.EduStudentMenu.AssignmentTitle");
		this.textFieldList.get(0).helpTextX = 0;
		this.textFieldList.get(0).setText(EduClientSettings.getS().serverSettings.getAnnouncementTitle());
		// With isEnabled false, textboxKeyTyped ignores input and mouseClicked never focuses the
		// field, so the title is display-only.
		this.textFieldList.get(0).isEnabled = false;
 
		this.textareaList.add(new EduGuiTextArea(this, this.o, xPos, yPos + comp, 260, 40, "", tr.a("MinecraftEdu.EduStudentMenu.AssignmentDescription"), 40, 3));
		this.textareaList.get(0).helpTextX = 0;
		this.textareaList.get(0).setText(EduClientSettings.getS().serverSettings.getAnnouncementDescription());
		this.textareaList.get(0).isEnabled = false;
	    
    	// Index 0 in i is the surface button and index 1 the spawn button; the permission checks
    	// below reach them by these indices.
    	this.i.add(new EduGuiButton(0, g / 2 - 80, h / 2 + 55, 155, 20, tr.a("MinecraftEdu.EduStudentMenu.BackToSurface")));
    	this.i.add(new EduGuiButton(1, g / 2 - 80, h / 2 + 30, 155, 20, tr.a("MinecraftEdu.EduStudentMenu.TeleportToSpawn")));
    	
    	//h = false makes the button disabled	
        if(!EduClientSettings.getS().serverSettings.getStudentsCanUnstuck())
        {
            this.i.get(0).h = false;
            this.i.get(0).d = 10000;
        }
        if(!EduClientSettings.getS().serverSettings.getStudentsCanTeleport())
        {
            this.i.get(1).h = false;
            this.i.get(1).d = 10000;
        }
    }
    
    @Override
    protected void a(aut button)
    {
        if (button.g == 0)
        {
        	f.h.b("/eduteleport teleportmebacktosurface");
        	awe.closeEduGui(f);
        }	
        if (button.g == 1)
        {
        	f.h.b("/eduteleport teleportmetospawn");
        	awe.closeEduGui(f);
        }
    }
    
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        super.a(mouseX, mouseY, partialTicks);
        this.a(this.o, tr.a(this.errorMessage), this.g / 2, 15, this.errorMsgColor); //Display potential error messages
        
        //Drawing the text fields
		for (int i = 0; i < this.textFieldList.size(); i++)
		{
			this.textFieldList.get(i).drawTextBox();
		}
        
		//Drawing the text areas
        for (int i = 0; i < this.textareaList.size(); i++)
        {
        	this.textareaList.get(i).drawTextBox();
        }
        
    }
    
    @Override
    public void c()
    {
        for (int i = 0; i < this.textFieldList.size(); i++)
        {
        	this.textFieldList.get(i).updateCursorCounter();
        }
        
        for (int i = 0; i < this.textareaList.size(); i++)
        {
        	this.textareaList.get(i).updateCursorCounter();
        }
    }
    
    /**
     * Declared after the methods, these lists are still initialized when the object is built,
     * before A_ can use them.
     */
    private List<EduGuiTextField> textFieldList = new ArrayList<EduGuiTextField>();
    
    private List<EduGuiTextArea> textareaList = new ArrayList<EduGuiTextArea>();
    
	private String errorMessage = "";
	private int errorMsgColor = 0xffffff;
    
}
