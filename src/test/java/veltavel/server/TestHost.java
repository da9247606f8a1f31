package veltavel.server;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import veltavel.Blocks;
import veltavel.RuntimeSettings;
import veltavel.global.tools.Datahandler;
import unnamed.is;
import unnamed.jv;

/** The test's host: server settings in a temporary folder, a dedicated server, players, and a thread that answers dialogs. */
public class TestHost extends Thread
{
	public static File dir;
	public static EduServerSettings set;

	/** Fresh temporary paths for every file the server reads, multiplayer off. */
	public static void paths() throws Exception
	{
		dir = Files.createTempDirectory("edu").toFile();
		String d = dir.getPath() + "/";
		set = EduServerSettings.getS();
		set.pathEduMainDirectory = d + "worlds/";
		set.pathSavedMaps = d + "worlds/savedworlds";
		set.pathTmpWorld = d + "worlds/world";
		set.pathMapEduSettings = d + "worlds/world/EduWorldSettings.ini";
		set.pathServerWizardFile = d + "settings/wizard.ini";
		set.pathBannedCommandsFile = d + "settings/banned.txt";
		set.pathAllowedStudentCommandsFile = d + "settings/allowed.txt";
		for (String f : new String[] {"infoLocations", "infoSettings", "questionLocations", "signLocations"}) Datahandler.createFile(d + f + ".ini");
		set.pathMapNoteLocationsFile = d + "infoLocations.ini";
		set.pathMapNoteSettingsFile = d + "infoSettings.ini";
		set.pathMapQuestionLocationsFile = d + "questionLocations.ini";
		set.pathMapSignLocationsFile = d + "signLocations.ini";
		set.world_type = "";
		RuntimeSettings.setMP(false);
		if (Blocks.blockQuiz == null) Blocks.initializeEduBlocks();
	}

	public static jv join(is server, String name, boolean op)
	{
		jv player = new jv(server, name);
		server.af().players.add(player);
		if (op) server.af().ops.add(name.toLowerCase());
		return player;
	}

	/** The texts of each dialog answered, in order. */
	public final List<String> texts = Collections.synchronizedList(new ArrayList<String>());
	/** Typed into the next dialog holding a text field. */
	public final Queue<String> typed = new ArrayDeque<String>();
	/** Button pressed in the next dialog, "close" to close it; the first button when empty. */
	public final Queue<String> pressed = new ArrayDeque<String>();
	private final Map<Window, Boolean> seen = new IdentityHashMap<Window, Boolean>();

	private static TestHost current;

	public TestHost()
	{
		current = this;
		setDaemon(true);
		start();
	}

	public void run()
	{
		while (current == this)
		{
			try
			{
				Thread.sleep(50);
				for (final Window w : Window.getWindows())
				{
					if (w instanceof JDialog && w.isShowing() && !seen.containsKey(w))
					{
						seen.put(w, true);
						// show() posts the dialog's shown event, on which JOptionPane clears its answer, under
						// this lock after the dialog counts as showing; taking it queues the answer after that.
						synchronized (w.getTreeLock())
						{
						}
						SwingUtilities.invokeAndWait(new Runnable()
						{
							public void run()
							{
								answer((JDialog) w);
							}
						});
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void answer(JDialog dialog)
	{
		StringBuilder text = new StringBuilder(dialog.getTitle());
		List<AbstractButton> buttons = new ArrayList<AbstractButton>();
		collect(dialog, text, buttons);
		texts.add(text.toString());
		String press = pressed.poll();
		if ("close".equals(press))
		{
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			return;
		}
		for (AbstractButton button : buttons)
		{
			if (press == null || press.equals(button.getText()))
			{
				button.doClick();
				return;
			}
		}
	}

	private void collect(Component c, StringBuilder text, List<AbstractButton> buttons)
	{
		if (c instanceof JOptionPane && ((JOptionPane) c).getMessage() instanceof String) text.append('|').append(((JOptionPane) c).getMessage());
		if (c instanceof JLabel && ((JLabel) c).getText() != null) text.append('|').append(((JLabel) c).getText());
		if (c instanceof JEditorPane) text.append('|').append(((JEditorPane) c).getText());
		else if (c instanceof JTextComponent && !typed.isEmpty()) ((JTextComponent) c).setText(typed.poll());
		if (c instanceof AbstractButton && !"".equals(((AbstractButton) c).getText())) buttons.add((AbstractButton) c);
		if (c instanceof Container) for (Component child : ((Container) c).getComponents()) collect(child, text, buttons);
	}

	/** Waits until n dialogs were answered. @return the texts of all */
	public String waitFor(int n) throws InterruptedException
	{
		for (int i = 0; i < 200 && texts.size() < n; i++) Thread.sleep(50);
		return texts.toString();
	}
}
