package veltavel.client;

import java.lang.reflect.Field;

import org.junit.After;
import org.lwjgl.input.Keyboard;

import unnamed.abw;
import unnamed.atv;
import unnamed.aut;
import unnamed.bdi;
import veltavel.global.GameVersion;

/** Plays the game's part for the client tests: a fresh game, its player and fresh client settings. */
public abstract class ClientTestBase
{
	protected atv mc;

	/** Premium is reached only here, by setting the edition from the test. */
	protected void startGame(boolean premium) throws Exception
	{
		for (Class<?> singleton : new Class<?>[] {EduClientSettings.class, EduClientTemp.class, EduClientWrapper.class})
		{
			set(singleton, "instance", null);
		}
		set(GameVersion.class, "edition", premium ? 1 : 2);
		mc = new atv("Steve");
		abw world = new abw();
		world.I = true;
		mc.h = new bdi(mc, world);
	}

	@After
	public void classroomEdition() throws Exception
	{
		set(GameVersion.class, "edition", 2);
	}

	private static void set(Class<?> owner, String name, Object value) throws Exception
	{
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Presses keys on the keyboard; the screen showing reads them. */
	protected void type(int keyCode, String characters)
	{
		for (char character : characters.toCharArray())
		{
			Keyboard.addEvent(keyCode, character);
		}
		mc.n.m();
	}

	protected void click(EduAdminGui gui, aut button)
	{
		gui.a(button.d + 1, button.e + 1, 0);
	}

	protected String lastChatLine()
	{
		return mc.h.chatLines.get(mc.h.chatLines.size() - 1);
	}

	protected String lastSent()
	{
		return mc.h.sentMessages.get(mc.h.sentMessages.size() - 1);
	}
}
