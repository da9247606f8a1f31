/*
 * Stand-in for the game's client (atv, Minecraft 1.6.4): the player h, the game settings u with
 * their key bindings, the screen showing n and the switch a(awe), the font l, the texture manager
 * N, the sound manager v and the session U. Nothing is drawn or played. The key bindings named
 * keyBindEdu... were added to the game by the mod's patches.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class atv
{
    private static atv theMinecraft;

    public bdi h;
    public final GameSettings u = new GameSettings();
    public awe n;
    public final avi l = new avi();
    public final TextureManager N = new TextureManager();
    public final SoundManager v = new SoundManager();
    public final Session U;
    /** The size screens are laid out at. */
    public int d = 427;
    public int e = 240;

    public atv(String username)
    {
        U = new Session(username);
        theMinecraft = this;
    }

    /** The running game. */
    public static atv w()
    {
        return theMinecraft;
    }

    /** Shows a screen, or none for null. */
    public void a(awe screen)
    {
        n = screen;
        if (screen != null)
        {
            screen.a(this, d, e);
        }
    }

    public static class GameSettings
    {
        public final KeyBinding keyBindEduGuiLastAdminMenu = new KeyBinding("key.eduGuiLastAdminMenu", Keyboard.KEY_M);
        public final KeyBinding keyBindEduGuiGeneral = new KeyBinding("key.eduGuiGeneral", Keyboard.KEY_G);
        public final KeyBinding keyBindEduGuiPersonal = new KeyBinding("key.eduGuiPersonal", Keyboard.KEY_P);
        public final KeyBinding keyBindEduGuiBuildTools = new KeyBinding("key.eduGuiBuildTools", Keyboard.KEY_B);
        /** The camera view: 0 is first person. */
        public int aa = 0;
    }

    public static class KeyBinding
    {
        public final String c;
        /** The key code; Keyboard.KEY_NONE when unbound. */
        public int d;

        public KeyBinding(String description, int keyCode)
        {
            c = description;
            d = keyCode;
        }
    }

    public static class TextureManager
    {
        /** Binds a texture: nothing is loaded. */
        public void a(bjo texture)
        {
        }
    }

    public static class SoundManager
    {
        /** Plays a sound: nothing is heard. */
        public void a(String sound, float volume, float pitch)
        {
        }
    }

    public static class Session
    {
        /** The user name. */
        public final String a;

        public Session(String username)
        {
            a = username;
        }
    }
}
