/*
 * Builds a Swing settings window that reads and writes the launcher's key/value properties file
 * through Datahandler.iniGet and Datahandler.iniSet. Its controls sit on four cards in a CardLayout:
 * basic, advanced, launch/login and proxy. The constructor builds every component and layout once.
 * open copies stored values into the widgets, and saveButtonActionPerformed writes the widgets
 * back through setSetting, then shows the saved marker and calls onSaved. Static getters such as
 * getClientRam read the same file, so other code can query settings without a window. Most reads
 * go through getSetting, which writes the default back whenever a key is missing or blank.
 */
package launcher.GUI;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import launcher.core.Launcher;
import veltavel.global.gui.BaseFrame;
import veltavel.global.localization.Localization;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerFunctions;

/**
 * open, resetState and applyLocalization override hooks of BaseFrame; onSaved, called after a
 * save, is not declared here and so comes from that superclass chain.
 */
public class SettingsGUI extends BaseFrame {

    /**
     * The tab buttons' names do not all match their cards: initialsettingsButton shows "cardBasic",
     * advancedButton shows "cardAdvanced", launchButton shows "cardLogin" and proxyButton shows
     * "cardProxy". Fields without a modifier are the ones the static handler methods below read or
     * change; the private ones are only touched by the constructor and applyLocalization.
     */
    JButton initialsettingsButton;
    JButton advancedButton;
    JButton launchButton;
    JButton proxyButton;
    private JButton resetClientParamsButton;
    private JButton resetServerToolParamsButton;
    private JButton saveButton;
    JCheckBox checkUpdatesCheckBox;
    JCheckBox keepLauncherRunningCheckBox;
    JCheckBox tryLoginCheckBox;
    /**
     * Index 0 means debug logging off and index 1 means on; open and saveButtonActionPerformed
     * both rely on this order, which applyLocalization keeps when it rebuilds the items.
     */
    JComboBox debugModeComboBox;
    JComboBox proxyDirectTypeComboBox;
    JComboBox proxyGlobalTypeComboBox;
    /**
     * The item order is fixed by the mapping used in open and save: index 0 stores an empty
     * gender, 1 stores "male" and 2 stores "female".
     */
    JComboBox genderComboBox;
    private JLabel aliasLabel;
    private JLabel titleLabel;
    private JLabel connectServerLabel;
    private JLabel launchParamsHelpLabel;
    private JLabel debugModeLabel;
    private JLabel directConnectionTypeLabel;
    private JLabel genderLabel;
    private JLabel globalConnectionTypeLabel;
    private JLabel clientLaunchParamsLabel;
    private JLabel proxyPasswordLabel;
    private JLabel proxyAddressLabel;
    private JLabel proxyPortLabel;
    private JLabel clientRamLabel;
    private JLabel serverToolParamsLabel;
    /**
     * Hidden at construction and by resetState, and made visible only at the end of a save.
     */
    JLabel savedStatusLabel;
    private JLabel proxyUsernameLabel;
    private JPanel advancedPanel;
    private JPanel basicPanel;
    private JPanel loginPanel;
    JPanel cardPanel;
    private JPanel proxyPanel;
    /**
     * getPassword returns a char array, which save and its change check turn into a String before
     * comparing or storing.
     */
    JPasswordField proxyPasswordField;
    JTextField proxyUsernameField;
    JTextField clientRamField;
    JTextField aliasField;
    JTextField autoConnectAddressField;
    JTextField clientLaunchParamsField;
    JTextField proxyAddressField;
    JTextField proxyPortField;
    JTextField serverToolParamsField;

    /**
     * Steps run in a fixed order: create all components, configure the frame, lay out each card
     * with its own GroupLayout and add it to cardPanel under a name, lay out the content pane,
     * pack, apply the look and feel, then final tweaks. The names given to cardPanel.add must
     * match the names later passed to CardLayout.show, or the switch silently shows nothing new.
     */
    public SettingsGUI() {
        titleLabel = new JLabel();
        saveButton = new JButton();
        savedStatusLabel = new JLabel();
        initialsettingsButton = new JButton();
        advancedButton = new JButton();
        launchButton = new JButton();
        proxyButton = new JButton();
        cardPanel = new JPanel();
        basicPanel = new JPanel();
        clientRamLabel = new JLabel();
        clientRamField = new JTextField();
        keepLauncherRunningCheckBox = new JCheckBox();
        advancedPanel = new JPanel();
        clientLaunchParamsLabel = new JLabel();
        clientLaunchParamsField = new JTextField();
        resetClientParamsButton = new JButton();
        serverToolParamsLabel = new JLabel();
        serverToolParamsField = new JTextField();
        resetServerToolParamsButton = new JButton();
        launchParamsHelpLabel = new JLabel();
        debugModeLabel = new JLabel();
        debugModeComboBox = new JComboBox<>();
        checkUpdatesCheckBox = new JCheckBox();
        loginPanel = new JPanel();
        aliasLabel = new JLabel();
        genderLabel = new JLabel();
        aliasField = new JTextField();
        tryLoginCheckBox = new JCheckBox();
        connectServerLabel = new JLabel();
        autoConnectAddressField = new JTextField();
        genderComboBox = new JComboBox<>();
        proxyPanel = new JPanel();
        proxyAddressLabel = new JLabel();
        proxyPortLabel = new JLabel();
        proxyAddressField = new JTextField();
        proxyPortField = new JTextField();
        proxyUsernameLabel = new JLabel();
        proxyPasswordLabel = new JLabel();
        proxyDirectTypeComboBox = new JComboBox<>();
        directConnectionTypeLabel = new JLabel();
        proxyUsernameField = new JTextField();
        proxyPasswordField = new JPasswordField();
        globalConnectionTypeLabel = new JLabel();
        proxyGlobalTypeComboBox = new JComboBox<>();
        // This exit-on-close is replaced by hide-on-close near the end of the constructor, so
        // closing the finished window hides it instead of ending the program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setBackground(new Color(178, 196, 211));
        // With a fixed minimum size and setResizable(false), the absolute pixel sizes in the
        // layouts below are what the user actually sees; widening a component may require raising
        // this size as well.
        setMinimumSize(new Dimension(428, 485));
        setResizable(false);
        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 15));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/server.png")));
        // The literal texts set here are what shows before applyLocalization hands these
        // components to the Localization.
        titleLabel.setText("ClientSettings");
        saveButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/disk.png")));
        saveButton.setText("SaveSettings");
        // Every listener object is given this frame, matching the static handler methods below,
        // which take the frame as an explicit argument.
        saveButton.addActionListener(new SaveButtonListener(this));
        savedStatusLabel.setForeground(new Color(255, 0, 51));
        savedStatusLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/drive_disk.png")));
        initialsettingsButton.setText("Basic");
        initialsettingsButton.addActionListener(new BasicCardListener(this));
        advancedButton.setText("Advanced");
        advancedButton.addActionListener(new AdvancedCardListener(this));
        launchButton.setText("Launch");
        launchButton.addActionListener(new LaunchCardListener(this));
        proxyButton.setText("Proxy");
        proxyButton.addActionListener(new ProxyCardListener(this));
        cardPanel.setBackground(new Color(178, 196, 211));
        // The title given here is only the initial one: showBasicCard, run at the end of the
        // constructor, replaces it with a translated title, as does each card-switch method.
        cardPanel.setBorder(BorderFactory.createTitledBorder(null, "Basic Settings", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
        // CardLayout shows exactly one of the four panels added below at a time, chosen by the
        // name each was added under.
        cardPanel.setLayout(new CardLayout());
        basicPanel.setBackground(new Color(178, 196, 211));
        clientRamLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/chart_bar.png"))); // NOI18N
        clientRamLabel.setText("ClientRAM");
        // Filters typed characters; see clientRamFieldKeyReleased for how a rejected key is
        // undone.
        clientRamField.addKeyListener(new ClientRamKeyListener(this));
        keepLauncherRunningCheckBox.setText("keepLauncherRunning");
        GroupLayout basicPanelLayout = new GroupLayout(basicPanel);
        basicPanel.setLayout(basicPanelLayout);
        // Both rows start 17 px from the left; the RAM field is fixed at 126 px wide and the gap
        // before it starts at 125 px and can stretch, so the field stays right-aligned with a 36
        // px margin.
        basicPanelLayout.setHorizontalGroup(
                basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicPanelLayout.createSequentialGroup()
                                .addGap(17, 17, 17)
                                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicPanelLayout.createSequentialGroup()
                                                .addComponent(keepLauncherRunningCheckBox)
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(basicPanelLayout.createSequentialGroup()
                                                .addComponent(clientRamLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 125, Short.MAX_VALUE)
                                                .addComponent(clientRamField, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                                                .addGap(36, 36, 36)))));
        // Vertically, the RAM label and field share a baseline, and the checkbox sits 38 px below
        // them; the 206 px bottom gap fills the rest of the card.
        basicPanelLayout.setVerticalGroup(
                basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicPanelLayout.createSequentialGroup()
                                .addGap(19, 19, 19)
                                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(clientRamLabel)
                                        .addComponent(clientRamField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(38, 38, 38)
                                .addComponent(keepLauncherRunningCheckBox)
                                .addContainerGap(206, Short.MAX_VALUE)));
        // "cardBasic" is the name showBasicCard passes to CardLayout.show.
        cardPanel.add(basicPanel, "cardBasic");
        advancedPanel.setBackground(new Color(178, 196, 211));
        clientLaunchParamsLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_gear.png"))); // NOI18N
        clientLaunchParamsLabel.setText("MinecraftLaunchParameters");
        resetClientParamsButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_red.png"))); // NOI18N
        resetClientParamsButton.addActionListener(new ResetClientParamsListener(this));
        serverToolParamsLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_gear.png"))); // NOI18N
        serverToolParamsLabel.setText("ServertoolLaunchParameters");
        resetServerToolParamsButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_red.png"))); // NOI18N
        resetServerToolParamsButton.addActionListener(new ResetServerToolParamsListener(this));
        launchParamsHelpLabel.setFont(new Font("sansserif", Font.PLAIN, 10));
        launchParamsHelpLabel.setForeground(new Color(79, 119, 204));
        launchParamsHelpLabel.setText("<html>Click here for more information about launch parameters.</html>");
        launchParamsHelpLabel.setVerticalAlignment(SwingConstants.TOP);
        launchParamsHelpLabel.addMouseListener(new LaunchParamsHelpMouseListener(this));
        debugModeLabel.setText("DebugMode");
        // These four placeholder items are replaced: applyLocalization clears the box and adds
        // only Off and On, and open selects index 0 or 1.
        debugModeComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        debugModeComboBox.addActionListener(new DebugModeListener(this));
        checkUpdatesCheckBox.setText("checkUpdatesAutomatically");
        checkUpdatesCheckBox.addActionListener(new CheckUpdatesListener(this));
        GroupLayout advancedPanelLayout = new GroupLayout(advancedPanel);
        advancedPanel.setLayout(advancedPanelLayout);
        // Both parameter fields share one trailing group, so they stretch to the same width; their
        // reset buttons are fixed at 31 px to the right with a 37 px margin, and the lower
        // controls keep a 65 px right gap.
        advancedPanelLayout.setHorizontalGroup(
                advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(advancedPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(advancedPanelLayout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(GroupLayout.Alignment.TRAILING, advancedPanelLayout.createSequentialGroup()
                                                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(clientLaunchParamsField)
                                                                        .addComponent(serverToolParamsField))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(resetServerToolParamsButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(resetClientParamsButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                                                                .addGap(37, 37, 37))
                                                        .addGroup(advancedPanelLayout.createSequentialGroup()
                                                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(debugModeComboBox, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(checkUpdatesCheckBox)
                                                                        .addComponent(debugModeLabel)
                                                                        .addComponent(launchParamsHelpLabel, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE))
                                                                .addContainerGap(65, Short.MAX_VALUE))))
                                        .addGroup(advancedPanelLayout.createSequentialGroup()
                                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(serverToolParamsLabel)
                                                        .addComponent(clientLaunchParamsLabel))
                                                .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Top to bottom: client parameters with reset button, server tool parameters with reset
        // button, help link, debug mode and the update checkbox; the two field rows use
        // non-resizable parallel groups so each reset button lines up with its field.
        advancedPanelLayout.setVerticalGroup(
                advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(advancedPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(clientLaunchParamsLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(clientLaunchParamsField)
                                        .addComponent(resetClientParamsButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(serverToolParamsLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(advancedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(serverToolParamsField)
                                        .addComponent(resetServerToolParamsButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(launchParamsHelpLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(debugModeLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(debugModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(checkUpdatesCheckBox)
                                .addContainerGap(89, Short.MAX_VALUE)));
        // "cardAdvanced" is the name advancedButtonActionPerformed switches to.
        cardPanel.add(advancedPanel, "cardAdvanced");
        loginPanel.setBackground(new Color(178, 196, 211));
        aliasLabel.setText("Alias");
        genderLabel.setText("Gender");
        // The 15-character alias limit is not enforced while typing; open and save truncate the
        // text instead.
        aliasField.addActionListener(new AliasFieldListener(this));
        tryLoginCheckBox.setBackground(new Color(178, 196, 211));
        tryLoginCheckBox.setText("TryLoginAutomatically");
        tryLoginCheckBox.addActionListener(new TryLoginListener(this));
        connectServerLabel.setText("ConnectServerAutomatically");
        // This order must match the index mapping in open and save; applyLocalization rebuilds
        // the box with the same three entries in the same order.
        genderComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"-", "Male", "Female"}));
        GroupLayout loginPanelLayout = new GroupLayout(loginPanel);
        loginPanel.setLayout(loginPanelLayout);
        // All login controls sit in one non-resizable parallel group, so the fields take a common
        // width driven by the address field's 215 px default.
        loginPanelLayout.setHorizontalGroup(
                loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(loginPanelLayout.createSequentialGroup()
                                .addGap(17, 17, 17)
                                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(tryLoginCheckBox)
                                        .addComponent(aliasLabel)
                                        .addComponent(genderLabel)
                                        .addComponent(aliasField)
                                        .addComponent(connectServerLabel)
                                        .addComponent(autoConnectAddressField, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                                        .addComponent(genderComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap(141, Short.MAX_VALUE)));
        // Stacks alias, gender and auto-connect address, each label above its control, with the
        // auto-login checkbox last.
        loginPanelLayout.setVerticalGroup(
                loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(loginPanelLayout.createSequentialGroup()
                                .addGap(16, 16, 16)
                                .addComponent(aliasLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(aliasField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(genderLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(connectServerLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(autoConnectAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(11, 11, 11)
                                .addComponent(tryLoginCheckBox)
                                .addContainerGap(119, Short.MAX_VALUE)));
        // "cardLogin" is the name launchButtonActionPerformed switches to.
        cardPanel.add(loginPanel, "cardLogin");
        proxyPanel.setBackground(new Color(178, 196, 211));
        proxyAddressLabel.setText("Proxy Address");
        proxyPortLabel.setText("Proxy Port");
        proxyUsernameLabel.setText("Username (optional)");
        proxyPasswordLabel.setText("Password (optional)");
        // The selected item string itself is what save stores, and applyLocalization does not
        // translate these items, so the stored values are always one of these four.
        proxyDirectTypeComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"http", "https", "socks", "all"}));
        proxyDirectTypeComboBox.addActionListener(new ProxyDirectTypeListener(this));
        directConnectionTypeLabel.setText("Direct connection Type");
        globalConnectionTypeLabel.setText("Global connection type");
        proxyGlobalTypeComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"http", "https", "socks", "all"}));
        // Index 3 starts the global type on "all", while the direct type starts on its first item,
        // "http".
        proxyGlobalTypeComboBox.setSelectedIndex(3);
        proxyGlobalTypeComboBox.addActionListener(new ProxyGlobalTypeListener(this));
        GroupLayout proxyPanelLayout = new GroupLayout(proxyPanel);
        proxyPanel.setLayout(proxyPanelLayout);
        // The address, username, password and port fields share one non-resizable group, with the
        // username field's 278 px default setting the width; the two type combo boxes are fixed at
        // 100 px and pushed to opposite sides by a stretchable gap.
        proxyPanelLayout.setHorizontalGroup(
                proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(proxyPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(proxyPanelLayout.createSequentialGroup()
                                                .addComponent(proxyPortLabel)
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(proxyPanelLayout.createSequentialGroup()
                                                .addGroup(proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(proxyAddressLabel)
                                                        .addComponent(proxyUsernameLabel)
                                                        .addComponent(proxyUsernameField, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
                                                        .addComponent(proxyPasswordLabel)
                                                        .addComponent(proxyPasswordField)
                                                        .addComponent(proxyPortField)
                                                        .addComponent(proxyAddressField)
                                                        .addGroup(GroupLayout.Alignment.TRAILING, proxyPanelLayout.createSequentialGroup()
                                                                .addGroup(proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(directConnectionTypeLabel)
                                                                        .addComponent(proxyDirectTypeComboBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addGroup(proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(globalConnectionTypeLabel)
                                                                        .addComponent(proxyGlobalTypeComboBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                                                )
                                                .addGap(0, 85, Short.MAX_VALUE))
                                )
                        ));
        // Fields stack top to bottom as address, port, username and password, followed by a row
        // with both type labels and then a row with both combo boxes, each row aligned on its
        // baseline.
        proxyPanelLayout.setVerticalGroup(
                proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(proxyPanelLayout.createSequentialGroup()
                                .addComponent(proxyAddressLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proxyAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proxyPortLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proxyPortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(proxyUsernameLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proxyUsernameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proxyPasswordLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proxyPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(11, 11, 11)
                                .addGroup(proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(directConnectionTypeLabel)
                                        .addComponent(globalConnectionTypeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(proxyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(proxyDirectTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(proxyGlobalTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(72, Short.MAX_VALUE)));
        // The accessible names are fixed strings set separately from the visible label text.
        proxyAddressLabel.getAccessibleContext().setAccessibleName("ProxyAddress");
        proxyPortLabel.getAccessibleContext().setAccessibleName("ProxyPort");
        proxyUsernameLabel.getAccessibleContext().setAccessibleName("ProxyUsername");
        proxyPasswordLabel.getAccessibleContext().setAccessibleName("ProxyPassword");
        directConnectionTypeLabel.getAccessibleContext().setAccessibleName("DirectConnectionType");
        globalConnectionTypeLabel.getAccessibleContext().setAccessibleName("GlobalConnectionType");
        // "cardProxy" is the name proxyButtonActionPerformed switches to.
        cardPanel.add(proxyPanel, "cardProxy");
        // The content pane holds the title, two rows of two tab buttons, the card panel at a fixed
        // 385 px width, and the save row; each row's first button is fixed at 188 px and the
        // second stretches.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(contentLayout.createSequentialGroup()
                                                        .addGap(1, 1, 1)
                                                        .addComponent(initialsettingsButton, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(advancedButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 385, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
                                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(savedStatusLabel)
                                                .addGap(82, 82, 82))
                                        .addGroup(contentLayout.createSequentialGroup()
                                                .addGap(1, 1, 1)
                                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(contentLayout.createSequentialGroup()
                                                                .addGap(1, 1, 1)
                                                                .addComponent(launchButton, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(proxyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .addComponent(cardPanel, GroupLayout.PREFERRED_SIZE, 385, GroupLayout.PREFERRED_SIZE))
                                        ))
                                .addContainerGap(24, Short.MAX_VALUE)));
        // The card panel is fixed at 333 px high and the title at 19 px, so the frame height
        // mostly follows these two values.
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
                                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(initialsettingsButton)
                                        .addComponent(advancedButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(launchButton)
                                        .addComponent(proxyButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cardPanel, GroupLayout.PREFERRED_SIZE, 333, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(saveButton)
                                        .addComponent(savedStatusLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))));
        // pack sizes the frame from preferred sizes under the current look and feel;
        // updateComponentTreeUI below then re-applies UI delegates to the already-built tree once
        // Nimbus is set.
        pack();
        try {
            // The look and feel is chosen by class name inside the try; any failure, such as that
            // class not being found, only prints a message and leaves the current look in place.
            UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception ex) {
            System.out.println("Could not set Nimbus look and feel!");
        }
        // This last setting wins, so the window is hidden, not disposed, when closed and can be
        // opened again.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        // Stays hidden until a save completes.
        savedStatusLabel.setVisible(false);
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/launcher/images/cog.png")));
        getContentPane().setBackground(new Color(178, 196, 211));
        // Starts on the basic card with its tab button marked active and a translated border
        // title.
        showBasicCard();
        // The client launch parameter row is hidden, but open still fills the field and save still
        // writes it back, so its stored value passes through unchanged unless edited elsewhere.
        clientLaunchParamsLabel.setVisible(false);
        clientLaunchParamsField.setVisible(false);
        resetClientParamsButton.setVisible(false);
    }

    /**
     * Shows the basic card and marks its tab as active: an arrow icon and bold font (style 1) on
     * initialsettingsButton, with no icon and plain font (style 0) on the other three. The three
     * static card-switch methods repeat the same pattern, so adding a tab means updating all four.
     * Being final, it cannot be overridden, so the constructor always runs this version.
     */
    final void showBasicCard() {
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, "cardBasic");
        ((TitledBorder) cardPanel.getBorder()).setTitle(Localization.getInstance().translate("BasicSettings"));
        initialsettingsButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/arrow_down.png")));
        advancedButton.setIcon(null);
        launchButton.setIcon(null);
        proxyButton.setIcon(null);
        initialsettingsButton.setFont(new Font("Arial", Font.BOLD, 12));
        advancedButton.setFont(new Font("Arial", Font.PLAIN, 12));
        launchButton.setFont(new Font("Arial", Font.PLAIN, 12));
        proxyButton.setFont(new Font("Arial", Font.PLAIN, 12));
    }

    @Override
    public final void open(JFrame parent) {
        super.open(parent);
        setTitle(Localization.getInstance().translate("ClientSettings"));
        Launcher.getInstance();
        // The hide flags are read with Datahandler.iniGet directly, not getSetting, so a missing
        // key is not written back; a true value hides the Advanced tab button, and the second flag
        // hides the Launch tab button.
        advancedButton.setVisible(!Launcher.isTrue(Datahandler.iniGet(Launcher.getSettingsFile(), "hide-advanced-settings")));
        Launcher.getInstance();
        launchButton.setVisible(!Launcher.isTrue(Datahandler.iniGet(Launcher.getSettingsFile(), "hide-launch-settings")));
        clientRamField.setText(getClientRam());
        keepLauncherRunningCheckBox.setSelected(isKeepLauncherRunning());
        // This default template with %-placeholders must stay identical to the one in
        // resetClientParamsButtonActionPerformed, so reset and first-time defaults agree.
        clientLaunchParamsField.setText(getSetting("client-launch-parameters",
                "%JAVAEXEC% -Xmx%CLIENTRAM%M -Xms%CLIENTRAM%M -cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%"));
        serverToolParamsField.setText(getServerToolLaunchParams());
        checkUpdatesCheckBox.setSelected(isCheckUpdatesAutomatically());
        // A true debug flag selects index 1 (On); anything else selects index 0 (Off).
        boolean debug = Launcher.isTrue(getSetting("writedebuglogtofile", ""));
        debugModeComboBox.setSelectedIndex(debug ? 1 : 0);
        // Aliases longer than 15 characters are cut when shown: a 20-character stored alias
        // appears as its first 15, and saving then stores that shortened value.
        String alias = getAlias();
        if (alias.length() > 15) {
            alias = getAlias().substring(0, 15);
        }
        aliasField.setText(alias);
        String gender = getSetting("gender", "");
        // The comparisons are exact and case-sensitive: "female" selects 2, "male" selects 1, and
        // anything else, including blank or "Male", selects 0.
        genderComboBox.setSelectedIndex(gender.equals("female") ? 2 : gender.equals("male") ? 1 : 0);
        autoConnectAddressField.setText(getSetting("autoconnect-address", ""));
        tryLoginCheckBox.setSelected(isTryLoginAutomatically());
        proxyAddressField.setText(getProxyAddress());
        proxyPortField.setText(getProxyPort());
        proxyUsernameField.setText(getSetting("proxy-username", ""));
        proxyPasswordField.setText(getSetting("proxy-password", ""));
        proxyDirectTypeComboBox.setSelectedItem(getSetting("proxy-direct-connection-type", "http"));
        proxyGlobalTypeComboBox.setSelectedItem(getSetting("proxy-global-connection-type", "http"));
    }

    @Override
    public final void resetState() {
        savedStatusLabel.setVisible(false);
    }

    /**
     * Queues SettingsGUIStarter on the AWT event dispatch thread rather than running it on the
     * main thread.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new SettingsGUIStarter());
    }

    /**
     * Accepts the digits 0 to 9, '%', the apostrophe and the backspace character. Because
     * backspace is accepted, deleting text does not also trim a character; typing 'a' after "70"
     * gives "70a", which the key handler cuts back to "70".
     */
    private static boolean isParameterChar(char ch) {
        return (ch == '%') || (ch == '\'') || (ch == '\b') || (ch == '0') || (ch == '1') || (ch == '2') || (ch == '3') || (ch == '4') || (ch == '5') || (ch == '6') || (ch == '7') || (ch == '8') || (ch == '9');
    }

    @Override
    public final void applyLocalization() {
        Localization t = Localization.getInstance();
        t.localizeLabelWithTooltip(clientRamLabel, "<html>Default value: 700<br>This controls how much RAM memory is assigned to Minecraft client.<br>If client keeps crashing and says that there is not enough memory available, you should raise this value.</html>");
        t.localizeLabel(titleLabel);
        t.localizeLabel(savedStatusLabel);
        t.localizeButton(saveButton);
        t.localizeButtonWithTooltip(resetClientParamsButton, "ResetParameters");
        t.localizeButtonWithTooltip(resetServerToolParamsButton, "ResetParameters");
        t.localizeLabel(clientLaunchParamsLabel);
        t.localizeLabel(serverToolParamsLabel);
        t.localizeLabel(launchParamsHelpLabel);
        t.localizeLabel(debugModeLabel);
        t.localizeToggleButton(checkUpdatesCheckBox);
        t.localizeToggleButton(keepLauncherRunningCheckBox);
        debugModeComboBox.removeAllItems();
        debugModeComboBox.addItem(Localization.getInstance().translate("Off"));
        debugModeComboBox.addItem(Localization.getInstance().translate("On"));
        t.localizeButton(initialsettingsButton);
        t.localizeButton(advancedButton);
        t.localizeButton(proxyButton);
        t.localizeButton(launchButton);
        t.localizeLabel(aliasLabel);
        t.localizeLabel(genderLabel);
        t.localizeLabel(connectServerLabel);
        t.localizeToggleButton(tryLoginCheckBox);
        genderComboBox.removeAllItems();
        // The empty-gender marker is added untranslated, and the entries stay in the order open
        // and save map by index.
        genderComboBox.addItem("-");
        genderComboBox.addItem(Localization.getInstance().translate("Male"));
        genderComboBox.addItem(Localization.getInstance().translate("Female"));
        t.localizeLabel(proxyAddressLabel);
        t.localizeLabel(proxyPortLabel);
        // The two connection-type labels get explanatory texts telling what each proxy type is
        // used for.
        t.localizeLabelWithTooltip(directConnectionTypeLabel, "<html>This is used for authenticating to minecraft.net</html>");
        t.localizeLabelWithTooltip(globalConnectionTypeLabel, "<html>This is used by Updates and World Templates</html>");
        t.localizeLabel(proxyUsernameLabel);
        t.localizeLabel(proxyPasswordLabel);
    }

    // Returns the stored value, or stores and returns the default when it is missing or blank.
    static String getSetting(String settingKey, String defaultValue) {
        Launcher.getInstance();
        String value = Datahandler.iniGet(Launcher.getSettingsFile(), settingKey);
        // Whitespace-only values count as missing: a stored "  " makes this return the default and
        // overwrite the stored value.
        if ((value != null) && !(value.trim().equals(""))) {
            return value;
        }
        Launcher.getInstance();
        // Reading therefore has a side effect on the file; when the default is "", an empty value
        // is written, and the next read treats it as missing again and rewrites it.
        Datahandler.iniSet(Launcher.getSettingsFile(), settingKey, defaultValue);
        return defaultValue;
    }

    /**
     * Writes the value as given, with no blank check; an empty string stored here is later
     * replaced by the default on the next getSetting. For example, saving an empty
     * client-launch-parameters field brings the full template back the next time open runs.
     */
    static void setSetting(String settingKey, String value) {
        Launcher.getInstance();
        Datahandler.iniSet(Launcher.getSettingsFile(), settingKey, value);
    }

    /**
     * Returns the RAM value as text with a default of "700"; nothing here checks that it is
     * numeric.
     */
    public static String getClientRam() {
        return getSetting("minecraft-client-ram", "700");
    }

    /**
     * Missing or blank keys are written back as an empty value before Launcher.isTrue interprets
     * the result.
     */
    public static boolean isKeepLauncherRunning() {
        return Launcher.isTrue(getSetting("keep-launcher-running", ""));
    }

    /**
     * This default must match the text resetServerToolParamsButtonActionPerformed puts in the
     * field.
     */
    public static String getServerToolLaunchParams() {
        return getSetting("servertool-launch-parameters", "%JAVAEXEC% -jar %JARSERVERTOOL%");
    }

    public static boolean isCheckUpdatesAutomatically() {
        return Launcher.isTrue(getSetting("automatic-update-check", ""));
    }

    private static String getAlias() {
        return getSetting("alias", "");
    }

    /**
     * Reads "autologin" directly instead of through getSetting, so a missing key is not written
     * back to the file.
     */
    public static boolean isTryLoginAutomatically() {
        Launcher.getInstance();
        return Launcher.isTrue(Datahandler.iniGet(Launcher.getSettingsFile(), "autologin"));
    }

    static String getProxyAddress() {
        return getSetting("proxy-address", "");
    }

    static String getProxyPort() {
        return getSetting("proxy-port", "");
    }

    /**
     * Also reads directly, so checking this flag never adds the key to the settings file.
     */
    public static boolean isSkipGuiAndForceClientLaunch() {
        Launcher.getInstance();
        return Launcher.isTrue(Datahandler.iniGet(Launcher.getSettingsFile(), "skip-gui-and-force-client-launch"));
    }

    /**
     * Unlike the flag above, a missing launch type is written back with its default string.
     */
    public static String getSkipGuiClientLaunchType() {
        return getSetting("skip-gui-and-client-launch-type", "minecraftedu");
    }

    /**
     * Stores the string as given; the save handler always writes the literal "true" or "false" to
     * this key.
     */
    public static void setKeepLauncherRunning(String str) {
        setSetting("keep-launcher-running", str);
    }

    /**
     * Shows a restart notice only when the RAM text differs from the stored value, comparing
     * strings exactly, so "0700" against "700" counts as a change. The dialog has a null parent,
     * so Swing places it independently of this frame. The remaining steps copy each widget into
     * its key and finish by showing the saved marker and calling onSaved.
     */
    static void saveButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        if (!getClientRam().equals(gui.clientRamField.getText())) {
            JOptionPane.showMessageDialog(null, Localization.getInstance().translate("YouNeedToRestart"));
        }
        setSetting("minecraft-client-ram", gui.clientRamField.getText());
        // Boolean options are always stored as the literal strings "true" or "false".
        setSetting("keep-launcher-running", gui.keepLauncherRunningCheckBox.isSelected() ? "true" : "false");
        setSetting("client-launch-parameters", gui.clientLaunchParamsField.getText());
        setSetting("servertool-launch-parameters", gui.serverToolParamsField.getText());
        // Only index 1 counts as on; index 0, or -1 when nothing is selected, stores "false".
        String debug = gui.debugModeComboBox.getSelectedIndex() == 1 ? "true" : "false";
        setSetting("writedebuglogtofile", debug);
        // After setSetting, the debug flag is written again to the settings file after a
        // Datahandler.createFile call, and then to the secondary settings file in the same way, so
        // both files carry the same value.
        Launcher.getInstance();
        Datahandler.createFile(Launcher.getSettingsFile());
        Launcher.getInstance();
        Datahandler.iniSet(Launcher.getSettingsFile(), "writedebuglogtofile", debug);
        Launcher.getInstance();
        Datahandler.createFile(Launcher.getSecondarySettingsFile());
        Launcher.getInstance();
        Datahandler.iniSet(Launcher.getSecondarySettingsFile(), "writedebuglogtofile", debug);
        setSetting("automatic-update-check", gui.checkUpdatesCheckBox.isSelected() ? "true" : "false");
        // The same 15-character cut that open applies: a 20-character entry is stored as its first
        // 15 characters.
        String alias = gui.aliasField.getText();
        if (alias.length() > 15) {
            alias = gui.aliasField.getText().substring(0, 15);
        }
        setSetting("alias", alias);
        // Reverses the gender mapping from open; index 0 stores an empty string, which getSetting
        // treats as missing on the next read.
        setSetting("gender", gui.genderComboBox.getSelectedIndex() == 2 ? "female" : gui.genderComboBox.getSelectedIndex() == 1 ? "male" : "");
        setSetting("autoconnect-address", gui.autoConnectAddressField.getText());
        setSetting("autologin", gui.tryLoginCheckBox.isSelected() ? "true" : "false");
        setSetting("proxy-address", gui.proxyAddressField.getText());
        setSetting("proxy-port", gui.proxyPortField.getText());
        setSetting("proxy-username", gui.proxyUsernameField.getText());
        // The password's char array becomes a String and is stored under "proxy-password" in the
        // same file as the other settings.
        setSetting("proxy-password", new String(gui.proxyPasswordField.getPassword()));
        // The casts hold because both proxy models contain only the four String items set in the
        // constructor.
        setSetting("proxy-direct-connection-type", (String) gui.proxyDirectTypeComboBox.getSelectedItem());
        setSetting("proxy-global-connection-type", (String) gui.proxyGlobalTypeComboBox.getSelectedItem());
        // The marker becomes visible only after every write above has run; resetState hides it
        // again.
        gui.savedStatusLabel.setVisible(true);
        gui.onSaved();
    }

    /**
     * Shares showBasicCard with the constructor, so the basic tab looks the same whether shown at
     * start or by click.
     */
    static void initialsettingsButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        gui.showBasicCard();
    }

    /**
     * Switches to the advanced card; advancedButton marks itself active with the
     * arrow icon and bold font, leaving the other three plain.
     */
    static void advancedButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        ((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardAdvanced");
        ((TitledBorder) gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("AdvancedSettings"));
        gui.initialsettingsButton.setIcon(null);
        gui.advancedButton.setIcon(new ImageIcon(gui.getClass().getResource("/launcher/images/arrow_down.png")));
        gui.launchButton.setIcon(null);
        gui.proxyButton.setIcon(null);
        gui.initialsettingsButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.advancedButton.setFont(new Font("Arial", Font.BOLD, 12));
        gui.launchButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.proxyButton.setFont(new Font("Arial", Font.PLAIN, 12));
    }

    /**
     * Shows the login card under a translated "LaunchSettings" title and marks launchButton as the
     * active tab.
     */
    static void launchButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        ((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardLogin");
        ((TitledBorder) gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("LaunchSettings"));
        gui.initialsettingsButton.setIcon(null);
        gui.advancedButton.setIcon(null);
        gui.launchButton.setIcon(new ImageIcon(gui.getClass().getResource("/launcher/images/arrow_down.png")));
        gui.proxyButton.setIcon(null);
        gui.initialsettingsButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.advancedButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.launchButton.setFont(new Font("Arial", Font.BOLD, 12));
        gui.proxyButton.setFont(new Font("Arial", Font.PLAIN, 12));
    }

    /**
     * Shows the proxy card under a translated "ProxySettings" title and marks proxyButton as the
     * active tab.
     */
    static void proxyButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        ((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardProxy");
        ((TitledBorder) gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("ProxySettings"));
        gui.initialsettingsButton.setIcon(null);
        gui.advancedButton.setIcon(null);
        gui.launchButton.setIcon(null);
        gui.proxyButton.setIcon(new ImageIcon(gui.getClass().getResource("/launcher/images/arrow_down.png")));
        gui.initialsettingsButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.advancedButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.launchButton.setFont(new Font("Arial", Font.PLAIN, 12));
        gui.proxyButton.setFont(new Font("Arial", Font.BOLD, 12));
    }

    /**
     * Runs on key release, after the character has already been inserted before the caret, so
     * removing it there undoes a rejected keystroke wherever it was typed. A key that types no
     * character, such as an arrow, Shift or Delete, finds nothing to remove.
     */
    static void clientRamFieldKeyReleased(SettingsGUI gui, KeyEvent evt) {
        if (!isParameterChar(evt.getKeyChar())) {
            // drop the character that was just typed
            try {
                int typedAt = gui.clientRamField.getText().lastIndexOf(evt.getKeyChar(), gui.clientRamField.getCaretPosition() - 1);
                gui.clientRamField.getDocument().remove(typedAt, 1);
            } catch (Exception e) {
                // no such character before the caret: nothing was typed
            }
        }
    }

    static void clientRamFieldKeyPressed(SettingsGUI gui, KeyEvent evt) {
    }

    /**
     * Restores the same template that open uses as the stored default.
     */
    static void resetClientParamsButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        gui.clientLaunchParamsField.setText("%JAVAEXEC% -Xmx%CLIENTRAM%M -Xms%CLIENTRAM%M -cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%");
    }

    /**
     * Restores the same text getServerToolLaunchParams uses as its default.
     */
    static void resetServerToolParamsButtonActionPerformed(SettingsGUI gui, ActionEvent evt) {
        gui.serverToolParamsField.setText("%JAVAEXEC% -jar %JARSERVERTOOL%");
    }

    /**
     * Opens the launch-parameter help page through EduServerFunctions.openURL when the help label is clicked.
     */
    static void launchParamsHelpLabelMouseClicked(SettingsGUI gui, MouseEvent evt) {
        Launcher.getInstance();
        EduServerFunctions.openURL("http://wiki.launcher.example/index.php?title=Launch_Parameters");
    }

    static void debugModeComboBoxActionPerformed(SettingsGUI gui, ActionEvent evt) {
    }

    static void checkUpdatesCheckBoxActionPerformed(SettingsGUI gui, ActionEvent evt) {
    }

    static void aliasFieldActionPerformed(SettingsGUI gui, ActionEvent evt) {
    }

    static void tryLoginCheckBoxActionPerformed(SettingsGUI gui, ActionEvent evt) {
    }

    static void proxyDirectTypeComboBoxActionPerformed(SettingsGUI gui, ActionEvent evt) {
    }

    static void proxyGlobalTypeComboBoxActionPerformed(SettingsGUI gui, ActionEvent evt) {
    }
}
