/*
 * The dedicated server's window: save the world under a name (the recent worlds offered in an
 * editable box, filled on start), give an item to a player or to all, the game mode and difficulty
 * boxes with their tooltips, and a current-commands panel that shows the last save. The actions
 * are CommandFunctions'; texts come from the host's translator, as CommandFunctions' do, and the
 * dialogs' from Localization, started here for the server.
 */
package veltavel.server.gui.servergui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import veltavel.global.localization.Localization;
import veltavel.server.EduServerFunctions;
import veltavel.server.EduServerSettings;
import veltavel.server.gui.servergui.functionality.CommandFunctions;

import unnamed.ace;
import unnamed.bv;
import unnamed.is;

public class EduServerGui extends JFrame
{
	public JComboBox comboSaveName = new JComboBox();
	public boolean worldHasBeenSaved = false;
	public String worldSaveName = "";
	public Date worldSaveTime;
	/** True until the recent worlds were first read. */
	public boolean justStarted = true;

	public JTextField EduCommandsGiveItem = new JTextField(12);
	public JTextField EduCommandsGiveAmount = new JTextField("1", 3);
	public JTextField EduCommandsGiveToUser = new JTextField(10);

	public JButton buttonSaveMap = new JButton(tr("serverGui.saveWorld"));
	/** The give buttons pass their text to CommandFunctions, which tells them apart by it. */
	public JButton buttonGiveToUser = new JButton(tr("serverGui.giveUser"));
	public JButton buttonGiveToAll = new JButton(tr("serverGui.giveAll"));
	public JComboBox comboGamemode = new JComboBox(new String[] {tr("serverGui.gamemodeSurvival"), tr("serverGui.gamemodeCreative"), tr("serverGui.gamemodeEdu")});
	public JComboBox comboDifficulty = new JComboBox(new String[] {tr("serverGui.difficultyPeaceful"), tr("serverGui.difficultyEasy"), tr("serverGui.difficultyNormal"), tr("serverGui.difficultyHard")});
	public JLabel labelCurrentCommands = new JLabel();

	private final CommandFunctions commandFunctions;

	private static String tr(String key)
	{
		return bv.a().a(key);
	}

	public EduServerGui(final is dedicatedServer)
	{
		super(tr("serverGui.title"));
		// The installer stores the server's language under "language" (id type 0) in the wizard file.
		File settingsFile = new File(EduServerSettings.getS().pathServerWizardFile);
		Localization.getInstance().start("server", settingsFile, new File(settingsFile.getParentFile(), "localization"), "language", 0);
		commandFunctions = new CommandFunctions(this, dedicatedServer);
		comboSaveName.setEditable(true);

		buttonSaveMap.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commandFunctions.buttonSaveMapActionPerformed();
			}
		});
		ActionListener give = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commandFunctions.commandGiveItemToUser(e.getActionCommand());
			}
		};
		buttonGiveToUser.addActionListener(give);
		buttonGiveToAll.addActionListener(give);
		// The boxes open on the world's settings; a choice sets the game mode for everyone, or
		// runs the difficulty command as the teacher's General tab sends it.
		comboGamemode.setSelectedIndex(EduServerSettings.getS().settingsWorldHandler.getGameMode());
		comboDifficulty.setSelectedIndex(EduServerSettings.getS().settingsWorldHandler.getDifficulty());
		comboGamemode.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commandFunctions.setGamemodeTooltipText(comboGamemode);
				EduServerFunctions.changeGamemodeForEveryone(dedicatedServer, ace.a(comboGamemode.getSelectedIndex()));
			}
		});
		comboDifficulty.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commandFunctions.setDifficultyTooltipText(comboDifficulty);
				dedicatedServer.a("/educommand difficulty " + comboDifficulty.getSelectedIndex(), dedicatedServer);
			}
		});
		commandFunctions.setGamemodeTooltipText(comboGamemode);
		commandFunctions.setDifficultyTooltipText(comboDifficulty);

		JPanel savePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		savePanel.add(new JLabel(tr("serverGui.worldName")));
		savePanel.add(comboSaveName);
		savePanel.add(buttonSaveMap);
		JPanel givePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		givePanel.add(new JLabel(tr("serverGui.item")));
		givePanel.add(EduCommandsGiveItem);
		givePanel.add(new JLabel(tr("serverGui.amount")));
		givePanel.add(EduCommandsGiveAmount);
		givePanel.add(new JLabel(tr("serverGui.player")));
		givePanel.add(EduCommandsGiveToUser);
		givePanel.add(buttonGiveToUser);
		givePanel.add(buttonGiveToAll);
		JPanel modePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		modePanel.add(comboGamemode);
		modePanel.add(comboDifficulty);
		JPanel actions = new JPanel(new GridLayout(0, 1));
		actions.add(savePanel);
		actions.add(givePanel);
		actions.add(modePanel);
		JPanel currentCommandsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		currentCommandsPanel.add(labelCurrentCommands);
		getContentPane().add(actions, BorderLayout.CENTER);
		getContentPane().add(currentCommandsPanel, BorderLayout.SOUTH);

		commandFunctions.updateRecentMaps();
		refreshCurrentCommandsPanel();
		pack();
	}

	/** Shows the last save: its name and time, or that the world was not saved yet. */
	public void refreshCurrentCommandsPanel()
	{
		if (worldHasBeenSaved)
		{
			labelCurrentCommands.setText(tr("serverGui.lastSave") + " " + worldSaveName + " (" + new SimpleDateFormat("HH:mm").format(worldSaveTime) + ")");
		} else
		{
			labelCurrentCommands.setText(tr("serverGui.notSavedYet"));
		}
	}
}
