/*
 * Backs the server GUI's save, tooltip and give-item actions. The save flow validates the chosen
 * name, writes the world through EduThreadSaveMap, copies the temporary world folder into the
 * saved-maps folder, then records the save on serverGui and rebuilds the recent-maps combo box.
 * The give flow checks and clamps the form fields, resolves a typed name to an item id through the
 * translator and EduGiveHelper, and passes the result to give, which builds and runs a server
 * command. State is shared through serverGui's public fields and EduGiveHelper's static fields.
 */
package veltavel.server.gui.servergui.functionality;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import veltavel.common.EduCommandEnums;
import veltavel.common.EduGiveHelper;
import veltavel.global.localization.Localization;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.MessageBox;
import veltavel.server.EduServerSettings;
import veltavel.server.EduServerThread;
import veltavel.server.EduThreadSaveMap;
import veltavel.server.gui.servergui.EduServerGui;

import unnamed.bv;
import unnamed.is;
import unnamed.jv;
import unnamed.yr;

public class CommandFunctions {

	private EduServerGui serverGui;
	private is dedicatedServer;
	private bv translator = bv.a();

	/**
	 * Looks up a translation key through a fresh bv.a() result, while the item-name lookups below
	 * use the cached translator field.
	 */
	private String tr(String key) {
		return bv.a().a(key);
	}

	public CommandFunctions(EduServerGui serverGui, is dedicatedServer) {
		this.serverGui = serverGui;
		this.dedicatedServer = dedicatedServer;
	}

	/**
	 * Nothing is written until the name is set, d is null, the name passes validation and any
	 * overwrite is confirmed; each failed check shows a dialog where one applies and returns.
	 */
	public void buttonSaveMapActionPerformed() {
		int answer = 0;

		// save
		if (serverGui.comboSaveName.getSelectedItem() == null) {
			return;
		}

		// A non-null d blocks the save; the exact text "Preparing spawn area" picks the creating
		// message, and any other value picks the saving message.
		if ((dedicatedServer.d != null)) {
			if (dedicatedServer.d.equals("Preparing spawn area")) {
				JOptionPane.showMessageDialog(null, tr("serverGui.serverTooBusyCreating"), tr("serverGui.information"), JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(
						null,
						tr("serverGui.serverTooBusySaving"),
						tr("serverGui.information"),
						JOptionPane.INFORMATION_MESSAGE);
			}
			return;
		}

		try {
			Datahandler.validateFolderName(serverGui.comboSaveName.getSelectedItem().toString());
		} catch (IOException e) {
			MessageBox.notice("Notice", "<html>" + Localization.getInstance().translate("serverGui.CouldNotSave") + "<br>" + e.getMessage() + "</html>");
			return;
		}

		EduServerSettings set = EduServerSettings.getS();
		File savedMapsFolder = new File(set.pathSavedMaps);
		if (!savedMapsFolder.exists()) {
			Datahandler.createFolder(set.pathSavedMaps);
		}
		// The target folder is the save name appended to pathSavedMaps, so the name "lesson1"
		// gives pathSavedMaps/lesson1.
		File folder = new File(set.pathSavedMaps + "/" + serverGui.comboSaveName.getSelectedItem().toString());

		if (folder.exists()) {
			answer = JOptionPane.showConfirmDialog(null, tr("serverGui.saveAlreadyWithName"), tr("serverGui.information"),
					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);

			if (answer != JOptionPane.YES_OPTION) {
				return;
			} else {
				// Confirming the overwrite deletes the old folder, so the copy below starts from
				// an empty target.
				Datahandler.removeFolder(set.pathSavedMaps + "/" + serverGui.comboSaveName.getSelectedItem().toString());
			}
		}
		// Pending data commands are run before the save thread is created, and the copy follows
		// after a fixed 1500 ms pause.
		EduServerThread.excecuteAllDataCommands();
		new EduThreadSaveMap(dedicatedServer);

		try {
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// On copy failure the method returns before the saved flag, name and time are set on
		// serverGui.
		if (!Datahandler.copyFolder(set.pathTmpWorld, set.pathSavedMaps + "/" + serverGui.comboSaveName.getSelectedItem().toString())) {
			JOptionPane.showMessageDialog(null, tr("serverGui.saveFailed"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
			return;
		}

		JOptionPane.showMessageDialog(null, tr("serverGui.saveSuccesfull"), tr("serverGui.information"), JOptionPane.INFORMATION_MESSAGE);

		serverGui.worldHasBeenSaved = true;
		serverGui.worldSaveName = serverGui.comboSaveName.getSelectedItem().toString();
		serverGui.worldSaveTime = new Date();
		// Only an empty world_type is replaced; any other type is kept as it is.
		if ("".equals(EduServerSettings.getS().world_type)) {
			EduServerSettings.getS().world_type = "WORLD_TYPE_SAVED";
		}
		updateRecentMaps();
		serverGui.refreshCurrentCommandsPanel();
	}

	// update and read recent maps
	public void updateRecentMaps() {
		// Exceptions of any kind are printed and swallowed, so a failure leaves the combo box in
		// whatever state it had reached.
		try {
			String next = "";
			File recentMapsFile = new File(EduServerSettings.getS().pathEduMainDirectory + "EduRecentMaps");
			if (!recentMapsFile.exists()) {
				recentMapsFile.createNewFile();
			}
			List list = Datahandler.readLinesFromFileToList(recentMapsFile.getPath());

			if (serverGui.comboSaveName.getSelectedItem() != null) {
				// Removes every copy of the current name, stepping i back after each removal so
				// the shifted next entry is still checked. For example, [a, b, c] with b selected
				// becomes [b, a, c] after the insert at index 0.
				for (int i = 0; i < list.size(); i++) {
					next = list.get(i).toString();
					if (next.equals(serverGui.comboSaveName.getSelectedItem().toString())) {
						list.remove(i);
						i--;
					}
				}

				list.add(0, serverGui.comboSaveName.getSelectedItem().toString());
			}
			// managing of non-existent maps
			for (int j = 0; j < list.size(); j++) {
				// Entries whose folder no longer exists under pathSavedMaps are dropped, using the
				// same index step-back.
				File file = new File(EduServerSettings.getS().pathSavedMaps + "/" + list.get(j) + "/");
				if (!file.exists()) {
					list.remove(j);
					j--;
				}
			}

			serverGui.comboSaveName.removeAllItems();

			// on first start, put the map loaded by the wizard (or an empty entry) first
			if (serverGui.justStarted) {

				serverGui.justStarted = false; // after all items have been
												// read, no need to
												// allow it being repeated

				String loadedSavedMap = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "loaded-saved-map");
				String loadedMapName = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "saved-map-name");

				// if we have not a true or false, use false,
				// instead of getting a null
				if (loadedSavedMap == null) {
					loadedSavedMap = "false";
				}

				if (loadedMapName == null) {
					loadedMapName = "";
				}

				// A "true" flag puts the wizard's map name first and resets the ini flag to
				// "false", so the name is not offered again on a later start.
				if (loadedSavedMap.equals("true")) {
					serverGui.comboSaveName.addItem(loadedMapName);
					Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile, "loaded-saved-map", "false");
				} else {
					serverGui.comboSaveName.addItem("");
				}
			}

			// fill combo box with the recent maps
			for (int j = 0; j < list.size(); j++) {
				serverGui.comboSaveName.addItem(list.get(j));
			}

			if (list.size() > 9) {
				list = list.subList(0, 9);
			}
			Datahandler.writeLinesFromListToFile(recentMapsFile.getPath(), list);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}

	public void setGamemodeTooltipText(JComboBox comboBox) {
		// Indexes 0 to 2 map to survival, creative and edu hover texts; any other index, including
		// -1 when nothing is selected, gets tr("").
		switch (comboBox.getSelectedIndex()) {
		case 0:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverGamemode_gamemode_survival") + "</html>");
			break;

		case 1:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverGamemode_gamemode_creative") + "</html>");
			break;

		case 2:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverGamemode_gamemode_edu") + "</html>");
			break;

		default:
			comboBox.setToolTipText(tr(""));
			break;
		}
	}

	public void setDifficultyTooltipText(JComboBox comboBox) {
		// Indexes 0 to 3 follow the difficulty order peaceful, easy, normal, hard; any other index
		// gets tr("").
		switch (comboBox.getSelectedIndex()) {
		case 0:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_peaceful") + "</html>");
			break;

		case 1:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_easy") + "</html>");
			break;

		case 2:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_normal") + "</html>");
			break;

		case 3:
			comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_hard") + "</html>");
			break;

		default:
			comboBox.setToolTipText(tr(""));
			break;
		}
	}

	public void commandGiveItemToUser(String cmd) {

		// cmd is compared with the translated "serverGui.giveUser" text, and any other value is
		// treated as give to all.
		if (serverGui.EduCommandsGiveItem.getText().trim().equals("")) {
			JOptionPane.showMessageDialog(serverGui, tr("serverGui.itemCannotBeEmpty"));
			return;
		}

		if (serverGui.EduCommandsGiveAmount.getText().equals("")) {
			serverGui.EduCommandsGiveAmount.setText("1");
		}

		// A target player is required only in the single-user case; give to all ignores that
		// field.
		if (serverGui.EduCommandsGiveToUser.getText().equals("") && (cmd.equals(tr("serverGui.giveUser")))) {
			JOptionPane.showMessageDialog(serverGui, tr("serverGui.pleaseInsertPlayer"));
			return;
		}

		boolean foundPlayer = false;
		String[] playerlist;
		playerlist = dedicatedServer.af().eduGetPlayerAliasList();
		boolean playersOnServer;

		if (playerlist.length == 0) {
			playersOnServer = false;
		} else {
			playersOnServer = true;
		}

		if (cmd.equals(tr("serverGui.giveUser"))) {
			if (!playersOnServer) {
				JOptionPane.showMessageDialog(serverGui, tr("serverGui.noPlayersOnServer"));
				return;
			}

			jv player;
			// The match compares each jv's getName() with the typed text exactly, with case kept.
			for (int i = 0; i < playerlist.length; i++) {
				player = dedicatedServer.af().f(playerlist[i]);
				if (player.getName().equals(serverGui.EduCommandsGiveToUser.getText())) {
					foundPlayer = true;
				}
			}
			if (!foundPlayer) {
				JOptionPane.showMessageDialog(serverGui, tr("serverGui.playerNotFound"));
				return;
			}
		}

		// Clamps the amount into 1 to 64: "abc" becomes 1, "0" becomes 1 and "100" becomes 64. The
		// first check leaves a parsable number, so the two later parses do not throw.
		try {
			Integer.parseInt(serverGui.EduCommandsGiveAmount.getText());
		} catch (NumberFormatException e) {
			serverGui.EduCommandsGiveAmount.setText("1");
		}

		if (Integer.parseInt(serverGui.EduCommandsGiveAmount.getText()) < 1) {
			serverGui.EduCommandsGiveAmount.setText("1");
		}

		if (Integer.parseInt(serverGui.EduCommandsGiveAmount.getText()) > 64) {
			serverGui.EduCommandsGiveAmount.setText("64");
		}

		if (playersOnServer) {
			int itemToGiveID = -1;
			// An id or a record has no variant; findItem sets one for a name.
			EduGiveHelper.isSubItem = false;

			try {
				itemToGiveID = Integer.parseInt(serverGui.EduCommandsGiveItem.getText());
			} catch (NumberFormatException e) {
				// ignore exception
				itemToGiveID = -1;
			}

			if ((itemToGiveID > 0) && (itemToGiveID < 1000)) {
				give(cmd, Integer.toString(itemToGiveID));
			} else { // Local name instead of Item ID

				String itemKey = "";
				String itemNameLocalized = "";
				EduServerSettings set = EduServerSettings.getS();

				String typedItem = serverGui.EduCommandsGiveItem.getText().toLowerCase();

				// Text starting with the translated grenade prefix has the prefix and its trailing
				// space removed, and the rest becomes the name to look up.
				if (typedItem.toLowerCase().startsWith(translator.a("potion.prefix.grenade").toLowerCase())) { // potion.prefix.grenade

					itemNameLocalized = typedItem.replace((translator.a("potion.prefix.grenade") + " ").toLowerCase(), "");

				} 
				else if (typedItem.toLowerCase().startsWith(translator.a("item.record.name").toLowerCase())) { //item.record.name

					int itemId;
					String recordId; 

					// Splits on dashes and takes the third part with its spaces removed, so "a - b
					// - c" yields "c". That part is passed to yr.e, and the cv field of the result
					// becomes the id. Input with fewer than two dashes, or naming no disc, is an
					// item not found.
					String[] parts = typedItem.split("\\-");
					yr record = parts.length > 2 ? yr.e(parts[2].replace(" ", "")) : null;
					if (record == null) {
						JOptionPane.showMessageDialog(serverGui, tr("serverGui.thisItemNotFound"));
						return;
					}
					itemId = record.cv;
					recordId = Integer.toString(itemId);

					give(cmd, recordId);

					return;

				} else {// Normal Item name

					// Maps the typed text to its translation key and back to the localized name in
					// lower case, so findItem is always given the localized form.
					itemKey = translator.getKeyForValue(translator.a(serverGui.EduCommandsGiveItem.getText().toLowerCase()));
					itemNameLocalized = translator.a(itemKey).toLowerCase();

				}

				// findItem reports its result through the static fields itemID, isSubItem and
				// subItemId instead of a return value. An empty itemID means no match.
				EduGiveHelper.findItem(itemNameLocalized);

				String itemID = EduGiveHelper.itemID;

				if (!itemID.equals("")) {
					if (itemID.equals("75")) {
						itemID = "76"; // remap to a givable id
					}

					if (itemID.equals("63")) {
						itemID = "323"; // remap to a givable id
					}
					give(cmd, itemID);
				} else {
					JOptionPane.showMessageDialog(serverGui, tr("serverGui.thisItemNotFound"));
				}
			}
		} else {
			JOptionPane.showMessageDialog(serverGui, tr("serverGui.noPlayersOnServer"));
		}
	}

	/**
	 * Both branches read EduGiveHelper.isSubItem and subItemId, which findItem sets for a name and
	 * commandGiveItemToUser clears for an id or a record.
	 */
	private void give(String cmd, String itemToGiveID) {
		if (cmd.equals(tr("serverGui.giveUser"))) {
			if (EduGiveHelper.isSubItem) {
				// The single-user form is ORIG_CMD_GIVE, then player, id and amount, with the
				// sub-item id appended when isSubItem is set, for example "<give> Alex 76 10 2".
				dedicatedServer.a(EduCommandEnums.ORIG_CMD_GIVE + " " + serverGui.EduCommandsGiveToUser.getText() + " " + itemToGiveID
						+ " " + serverGui.EduCommandsGiveAmount.getText() + " " + EduGiveHelper.subItemId, dedicatedServer);
			} else {
				dedicatedServer.a(EduCommandEnums.ORIG_CMD_GIVE + " " + serverGui.EduCommandsGiveToUser.getText() + " " + itemToGiveID
						+ " " + serverGui.EduCommandsGiveAmount.getText(), dedicatedServer);

			}
			JOptionPane.showMessageDialog(serverGui, tr("serverGui.givenToUser"));
		} else { // give to all
			String cmdToExecute;

			if (EduGiveHelper.isSubItem) {
				// Giving to all uses the separate give-all-subitem and give-all educommands, which
				// take no player argument.
				cmdToExecute = "/educommand give-all-subitem";
				dedicatedServer.a(cmdToExecute + " " + itemToGiveID + " " + serverGui.EduCommandsGiveAmount.getText() + " "
						+ EduGiveHelper.subItemId, dedicatedServer);
			} else {
				cmdToExecute = "/educommand give-all";
				dedicatedServer.a(cmdToExecute + " " + itemToGiveID + " " + serverGui.EduCommandsGiveAmount.getText(), dedicatedServer);
			}
			JOptionPane.showMessageDialog(serverGui, tr("serverGui.givenToAll"));
		}
	}
}
