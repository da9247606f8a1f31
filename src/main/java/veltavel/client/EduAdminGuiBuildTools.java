/*
 * Builds and drives a build-tools tab. A_ lays out toggle, set, undo and reset buttons, plus two
 * two-digit fields for the place and dig amounts; the fields are seeded from
 * EduClientSettings.getS().clientBuildSettings. A button press, or Enter in a focused field,
 * clamps the amount to 1..45, stores it back in those settings and passes an "/edubuild" command
 * string to f.h.b. Each render reads the long-building, fill and build-mode flags from the shared
 * settings and swaps the toggle buttons' textures to match. The static toggle methods keep the
 * settings, the commands sent and the build-mode packet in step, so they can also be called
 * without this tab.
 */
package veltavel.client;

import veltavel.global.GameVersion;
import veltavel.packets.EduPacketRandomClient;

import org.lwjgl.input.Keyboard;

import unnamed.ace;
import unnamed.atv;
import unnamed.aut;
import unnamed.bdi;
import unnamed.bex;
import unnamed.bv;

public class EduAdminGuiBuildTools extends EduAdminGui
{
    /**
     * Registers a fresh instance as the current tab, then rebuilds both control lists from
     * scratch. Clearing first means a repeated call leaves exactly ten buttons and two fields
     * instead of appending duplicates.
     */
    @Override
    public void A_()
    {
    	EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiBuildTools();
    	
        currentTabName = tr.a("MinecraftEdu.EduBuildToolsMain.BuildTools");

        i.clear();
        textFieldList.clear();

        // Button ids 0–9 are added in id order, so each id equals its list index. The later
        // i.get(n) calls and the id checks in a(aut) rely on that.
        i.add(new EduGuiButton(0, g / 2, h / 2 - 50, 165, 20,tr.a("MinecraftEdu.EduBuildTools.EnableLongBuilding")));
        i.add(new EduGuiButton(1, g / 2 - 170, h / 2 - 27, 165, 20,tr.a("MinecraftEdu.EduBuildTools.fillTool")));

        // The two Set buttons share the rows of the place field (h / 2 + 10) and the dig field (h
        // / 2 + 50) and sit to their right.
        i.add(new EduGuiButton(2, g / 2 - 143, h / 2 + 10, 60, 20,tr.a("MinecraftEdu.EduBuildTools.Set")));
        i.add(new EduGuiButton(3, g / 2 - 143, h / 2 + 50, 60, 20,tr.a("MinecraftEdu.EduBuildTools.Set")));

        i.add(new EduGuiButton(4, g / 2, h / 2, 125, 20,tr.a("MinecraftEdu.EduBuildTools.UndoLastFill")));
        i.add(new EduGuiButton(5, g / 2, h / 2 + 25, 125, 20,tr.a("MinecraftEdu.EduBuildTools.UndoLastPlace")));

        i.add(new EduGuiButton(6, g / 2, h / 2 + 50, 125, 20,tr.a("MinecraftEdu.EduBuildTools.UndoLastDig")));

        i.add(new EduGuiButton(7, g / 2 - 170, h / 2 - 50, 165, 20,tr.a("MinecraftEdu.EduBuildTools.EnableHorizontalBuildMode")));

        // These carry no label text; the loop below gives them an icon from the texture sheet at
        // 0, 199.
        i.add(new EduGuiButton(8, g / 2 - 82, h / 2 + 13, 30, 15, ""));
        i.add(new EduGuiButton(9, g / 2 - 82, h / 2 + 53, 30, 15, ""));

        // reset buttons next to the place and dig amount fields
        for(int i = 8; i <= 9; i++)
        {
            this.i.get(i).buttonTextureFile = "veltavel_textures/gui/EduAdminGuiButtons.png";
            this.i.get(i).setTextureRenderPositions(0, 199);
            this.i.get(i).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.resetButtonValue"), 0xFFFFFF);
        }

        // Field 0 holds the place amount and field 1 the dig amount. The indexed add calls fix
        // that order, and every handler below reads the fields by index.
        textFieldList.add(0, new EduGuiTextField(this, o, g / 2 - 170, h / 2 + 10, 25, 20, "",tr.a("MinecraftEdu.EduBuildTools.PlaceAmount")));
        textFieldList.add(1, new EduGuiTextField(this, o, g / 2 - 170, h / 2 + 50, 25, 20, "",tr.a("MinecraftEdu.EduBuildTools.DigAmount")));

        textFieldList.get(0).helpTextY = -2;
        textFieldList.get(1).helpTextY = -2;

        // Seeded with the stored strings as they are, so the last applied amounts reappear when
        // the tab is rebuilt.
        textFieldList.get(0).setText(EduClientSettings.getS().clientBuildSettings.getPlayerBuildPlaceAmount());
        textFieldList.get(1).setText(EduClientSettings.getS().clientBuildSettings.getPlayerBuildDigAmount());

        // only allow at most 2 digits; the value is clamped to 1..45 when it is applied
        textFieldList.get(0).setMaxStringLength(2);
        textFieldList.get(1).setMaxStringLength(2);

        // The three toggle buttons start with the disabled texture; the render method then
        // switches each one to match the current settings.
        i.get(0).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
        i.get(1).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
        i.get(7).buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";

        // Every button, including the icon-only reset buttons, is left-aligned with 20 padding;
        // only the two Set buttons are set back to not left-aligned below.
        for(EduGuiButton button : i)
        {
            button.alignToLeft = true;
            button.leftPadding = 20;
        }
        
        i.get(2).alignToLeft = false;
        i.get(3).alignToLeft = false;

        i.get(0).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverLongBuilding"), 0xFFFFFF);
        i.get(1).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverFill"), 0xFFFFFF);
        i.get(2).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverSetPlace"), 0xFFFFFF);
        i.get(3).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverSetDig"), 0xFFFFFF);
        i.get(4).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastFill"), 0xFFFFFF);
        i.get(5).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastPlace"), 0xFFFFFF);
        i.get(6).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastDig"), 0xFFFFFF);
        i.get(7).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduBuildTools.HoverHorizontalBuildMode"), 0xFFFFFF);

        // Premium check
        if (GameVersion.getEduVersion() == 0)
        {
            // Indices 0–4 are long building, fill, both Set buttons and undo fill. Undo place,
            // undo dig, horizontal mode and the reset buttons keep h untouched.
            for (int i = 0; i < 5; i++)
            {
                this.i.get(i).h = false;
            }
        }
    }

    /**
     * Dispatches on the pressed button's id g, which matches the list index from A_. A null button
     * prints a line and returns before any id is read.
     */
    @Override
    protected void a(aut guiButton)
    {
        if (guiButton == null)
        {
            System.out.println("null");
            return;

        }
        if(guiButton.g == 0)
        {
            commandToggleLongBuilding(f.h);
        }
        else if(guiButton.g == 1)
        {
            commandToggleFillTool(f.h, true);
        }
        else if(guiButton.g == 2)
        {
            // Ids 2 and 3 share the same parse-and-clamp steps. An unparsable entry becomes 1,
            // then the value is clamped to 1..45 and written back so the field shows what was
            // applied. Example: "-5" parses and is raised to 1, "99" is lowered to 45, and an
            // empty field throws and gives 1.
            int number = 1;

            try
            {
                number = Integer.parseInt(textFieldList.get(0).getText());
            }
            catch(Exception e)
            {
                number = 1;
                // if the user entered something wrong, set the value to 1
                textFieldList.get(0).setText(Integer.toString(number));
            }
            if(number < 1)
            {
                number = 1;
                textFieldList.get(0).setText(Integer.toString(number));
            }
            if(number > 45)
            {
                number = 45;
                textFieldList.get(0).setText(Integer.toString(number));
            }

            // The clamped value is saved before the command is sent, so the field, the stored
            // setting and the command all carry the same number.
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount(Integer.toString(number));
            f.h.b("/edubuild place " + Integer.toString(number));
        }
        else if(guiButton.g == 3)
        {
            // Same steps as id 2, but for field 1 and the dig amount, sent with the "digamount"
            // sub-command instead of "place".
            int number = 1;

            try
            {
                number = Integer.parseInt(textFieldList.get(1).getText());
            }
            catch(Exception e)
            {
                number = 1;
                // if the user entered something wrong, set the value to 1
                textFieldList.get(1).setText(Integer.toString(number));
            }
            if(number < 1)
            {
                number = 1;
                textFieldList.get(1).setText(Integer.toString(number));
            }
            if(number > 45)
            {
                number = 45;
                textFieldList.get(1).setText(Integer.toString(number));
            }

            EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount(Integer.toString(number));
            f.h.b("/edubuild digamount " + Integer.toString(number));
        }
        else if(guiButton.g == 4)
        {
            f.h.b("/edubuild undofill");
        }
        else if(guiButton.g == 5)
        {
            f.h.b("/edubuild undoplace");
        }
        else if(guiButton.g == 6)
        {
            f.h.b("/edubuild undodig");
        }
        // Ids 7–9 are checked in a second chain; ids are unique, so only one branch across both
        // chains runs.
        if(guiButton.g == 7)
        {
            commandToggleBuildMode(f.h, f);
        }
        else if(guiButton.g == 8)
        {
            // Reset skips parsing and writes "1" directly to the field, the stored setting and the
            // command.
            textFieldList.get(0).setText("1");
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount("1");
            f.h.b("/edubuild place 1");
        }
        else if(guiButton.g == 9)
        {
            textFieldList.get(1).setText("1");
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount("1");
            f.h.b("/edubuild digamount 1");
        }
    }

    /**
     * Maps the flag to the enabled or disabled menu texture. The equals checks only skip assigning
     * a texture the button already has, so the outcome is the same either way. The render method
     * calls this for each toggle on every draw.
     */
    @Override
    protected void setButtonState(EduGuiButton button, boolean enabled)
    {
        if(enabled)
        {
            if(button.buttonTextureFile.equals("veltavel_textures/gui/EduAdminMenuButtonEnabled.png"))
            {
                return;
            }
            else
            {
                button.buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonEnabled.png";
            }
        }
        else
        {
            if(button.buttonTextureFile.equals("veltavel_textures/gui/EduAdminMenuButtonDisabled.png"))
            {
                return;
            }
            else
            {
                button.buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
            }
        }
    }

    /**
     * Order matters here. The '*' with key code 100 is dropped first; then Enter in a focused
     * field applies its amount; then the key still reaches any focused field. Only when no field
     * has focus can the key close the GUI or reach the superclass.
     */
    @Override
    protected void a(char keyChar, int keyCode)
    {
        if(keyChar == '*' && keyCode == 100) // block this char
        {
            return;
        }

        if(keyCode == Keyboard.KEY_RETURN && (textFieldList.get(0).isFocused || textFieldList.get(1).isFocused) )// if the user hits enter
        {
            // Field 0 is tested first, so if both reported focus only the place amount would be
            // applied. The parse-and-clamp steps match the Set buttons, for example "0" becomes 1.
            if(textFieldList.get(0).isFocused)
            {
                int number = 1;

                try
                {
                    number = Integer.parseInt(textFieldList.get(0).getText());
                }
                catch(Exception e)
                {
                    number = 1;
                    // if the user entered something wrong, set the value to 1
                    textFieldList.get(0).setText(Integer.toString(number));
                }
                if(number < 1)
                {
                    number = 1;
                    textFieldList.get(0).setText(Integer.toString(number));
                }
                if(number > 45)
                {
                    number = 45;
                    textFieldList.get(0).setText(Integer.toString(number));
                }

                EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount(Integer.toString(number));
                f.h.b("/edubuild place " + Integer.toString(number));
            }
            else if(textFieldList.get(1).isFocused)
            {
                int number = 1;

                try
                {
                    number = Integer.parseInt(textFieldList.get(1).getText());
                }
                catch(Exception e)
                {
                    number = 1;
                    // if the user entered something wrong, set the value to 1
                    textFieldList.get(1).setText(Integer.toString(number));
                }
                if(number < 1)
                {
                    number = 1;
                    textFieldList.get(1).setText(Integer.toString(number));
                }
                if(number > 45)
                {
                    number = 45;
                    textFieldList.get(1).setText(Integer.toString(number));
                }

                EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount(Integer.toString(number));
                f.h.b("/edubuild digamount " + Integer.toString(number));
            }
        }

        // The key reaches every focused field even after Enter applied a value. The flag then
        // stops that same key from also closing the GUI or reaching the superclass.
        boolean textfieldselected = false;

        for(int m = 0; m < textFieldList.size(); m++)
        {
            if(textFieldList.get(m).isFocused)
            {
                textFieldList.get(m).textboxKeyTyped(keyChar, keyCode);
                textfieldselected = true;
            }
        }

        if(!textfieldselected)
        {
            // The build-tools key binding closes the GUI only while no field has focus, so typing
            // that key into a field does not close it.
            if(keyCode == f.u.keyBindEduGuiBuildTools.d)
                closeEduGui(f);
            else
                super.a(keyChar, keyCode);
        }

    }

    /**
     * Draws the superclass first, then syncs the three toggle textures to the shared settings, so
     * they follow changes made by the static toggle methods wherever those run. The tooltip is
     * drawn after the buttons are updated.
     */
    @Override
    public void a(int mousex, int mousey, float renderpartialticks)
    {
        super.a(mousex, mousey, renderpartialticks);

        if(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled())
        {
            setButtonState(i.get(0), true);
        }
        else
        {
            setButtonState(i.get(0), false);
        }

        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled())
        {
            setButtonState(i.get(1), true);
        }
        else
        {
            setButtonState(i.get(1), false);
        }

        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
        {
            setButtonState(i.get(7), true);
        } else
        {
            setButtonState(i.get(7), false);
        }

        EduToolTip.renderToolTipAndClear(this);
    }

    /**
     * After the superclass handles the click, every field receives it, not only the one under the
     * pointer.
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        super.a(mouseX, mouseY, mouseButton);

        for(int m = 0; m < textFieldList.size(); m++)
        {
            textFieldList.get(m).mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Advances each field's cursor counter; with an empty field list nothing happens.
     */
    @Override
    public void c()
    {
        for(int i = 0; i < textFieldList.size(); i++)
        {
            textFieldList.get(i).updateCursorCounter();
        }
    }

    /**
     * Flips the stored fill flag and sends the new state as the first argument, with fromUi
     * appended as a second true/false argument. Example: with fill on and fromUi true, it stores
     * false and sends "/edubuild buildfill false true".
     */
    public static void commandToggleFillTool(bdi entityplayer, boolean fromUi)
    {
        String notifyMessage = " false";

        if(fromUi)
        {
            notifyMessage =  " true";
        }
        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled())
        {
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(false);
            entityplayer.b("/edubuild buildfill false" + notifyMessage);
        }
        else
        {
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(true);
            entityplayer.b("/edubuild buildfill true" + notifyMessage);
        }
    }

    /**
     * Flips the long-building flag locally and shows a localized message, prefixed with §c when
     * turning off and §2 when turning on; no command is sent.
     */
    public static void commandToggleLongBuilding(bex player)
    {
        if(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled())
        {
            EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(false);
            player.a("§c" + bv.a().a("MinecraftEdu.EduBuildTools.LongBuildingDisabled"));
        }
        else
        {
            EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(true);
            player.a("§2" + bv.a().a("MinecraftEdu.EduBuildTools.LongBuildingEnabled"));
        }
    }

    /**
     * Chooses the branch from the stored build-mode flag. Both branches zero x, y, z, bd and
     * mc.u.aa and send "newbuildmodeactivated false". Both also send an EduPacketRandomClient with
     * handleFreeFlyModePacket set and freeMode equal to the new state.
     */
    public static void commandToggleBuildMode(bdi entityplayer, atv mc)
    {
    	EduPacketRandomClient packet = new EduPacketRandomClient();
    	
        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
        {
            entityplayer.x = 0;
            entityplayer.y = 0;
            entityplayer.z = 0;
            entityplayer.bd = false;
            
            // Turning the mode off also turns off long building and fill. The fill command takes
            // the same form commandToggleFillTool sends when fromUi is false.
            entityplayer.b("/edubuild newbuildmodeactivated false");
            
            EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(false);
            entityplayer.b("/edubuild buildfill false false");

            entityplayer.a("§c" + bv.a().a("MinecraftEdu.EduBuildTools.HorizontalBuildDisabled"));
            mc.u.aa = 0;

            // restore the game type and spectate setting from before build mode
            if(EduClientSettings.getS().clientBuildSettings.isOriginalCreativeSetting())
                EduClientWrapper.getS().setCurrentGametype(ace.CREATIVE);
            else
                EduClientWrapper.getS().setCurrentGametype(ace.EDU);

            // The saved game type and spectate originals are read before resetSettings runs, so
            // the restore uses the values recorded when the mode was turned on.
            EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(EduClientSettings.getS().clientBuildSettings.isOriginalSpectateSetting());
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(false);
            EduClientSettings.getS().clientBuildSettings.resetSettings();
            
            packet.handleFreeFlyModePacket = true;
            packet.freeMode = false;
            entityplayer.sendPacket(packet);

        }
        else
        {
            entityplayer.x = 0;
            entityplayer.y = 0;
            entityplayer.z = 0;

            entityplayer.bd = false;
            
            entityplayer.b("/edubuild newbuildmodeactivated false");
            entityplayer.a("§2" + bv.a().a("MinecraftEdu.EduBuildTools.HorizontalBuildEnabled"));
            entityplayer.a(bv.a().a("MinecraftEdu.EduBuildTools.BuildModeChatMessage"));
            entityplayer.a(bv.a().a("MinecraftEdu.EduBuildTools.BuildModeChatMessage2"));
            mc.u.aa = 0;



            EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(true);
            EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);

            EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(true);

            // remember the current game type and spectate setting to restore them later
            EduClientSettings.getS().clientBuildSettings.setOriginalCreativeSetting(EduClientWrapper.getS().getCurrentGametype() == ace.CREATIVE);
            
            packet.handleFreeFlyModePacket = true;
            packet.freeMode = true;
            entityplayer.sendPacket(packet);

            // The spectate setting is saved before it is forced off, and the game type was saved
            // above before it is forced to CREATIVE. Reversing either order would record the
            // forced value, and the restore in the other branch would lose the original.
            EduClientSettings.getS().clientBuildSettings.setOriginalSpectateSetting(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());
            EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(false);
            EduClientWrapper.getS().setCurrentGametype(ace.CREATIVE);
        }
    }
}
