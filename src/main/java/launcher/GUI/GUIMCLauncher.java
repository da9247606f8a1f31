/*
 * Builds and drives the launcher window where a user either signs in with an account or continues
 * offline, and then starts the game. The constructor lays out a card panel whose cards (login
 * form, offline, logged in, downloading, loading) are switched by the show methods. Login and
 * startup work go to a thread pool through LoginTask and StartupTask. configure records the static
 * launchMode, sets the title and icon, shows the loading card and queues startup. launch reads the
 * shared loggedIn flag and launchMode, checks local files, and then either starts a DownloadThread
 * or calls the game launcher; download progress comes back through the DownloadListener callbacks.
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;

import net.minecraft.launcher.Launcher;
import net.minecraft.launcher.OperatingSystem;
import net.minecraft.launcher.authentication.AuthenticationService;
import net.minecraft.launcher.authentication.yggdrasil.YggdrasilAuthenticationService;
import net.minecraft.launcher.updater.ExceptionalThreadPoolExecutor;
import net.minecraft.launcher.updater.download.DownloadJob;
import net.minecraft.launcher.updater.download.DownloadListener;
import net.minecraft.launcher.updater.download.Downloadable;
import net.minecraft.launcher.versions.CompleteVersion;

import launcher.download.DownloadThread;
import veltavel.global.localization.Localization;
import veltavel.global.gui.BaseFrame;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.MessageBox;

public class GUIMCLauncher extends BaseFrame implements DownloadListener {

    /**
     * Selects which game variant is started: configure stores 0, 1 or 2 here, and launch checks
     * hasMinecraftFiles for 0 and hasMinecraftEduFiles for 1. It is static, so the most recently
     * configured frame decides for every instance.
     */
    public static int launchMode = 1;
    public LauncherGUI launcherGui;
    /**
     * Shared session flag, set by checkLoginState and cleared by logout; launch and
     * showOnlinePanel read it to choose between downloading, launching and showing the login form.
     */
    public static boolean loggedIn = false;
    public String username;
    AuthenticationService authService;
    /**
     * Pool that runs StartupTask and LoginTask, so that work runs off the Swing event thread.
     */
    ThreadPoolExecutor executor;
    /**
     * Cleared by launch after it starts a DownloadThread, so the same call does not also start the
     * game.
     */
    public boolean shouldLaunch;
    JButton launchButton;
    private JButton loginButton;
    private JButton logoutButton;
    JCheckBox rememberMeBox;
    JComboBox loginModeBox;
    private JLabel loadingLabel;
    private JLabel loggedInLabel;
    private JLabel passwordLabel;
    private JLabel usernameLabel;
    JPanel cardPanel;
    private JPanel downloadingPanel;
    private JPanel loggingInPanel;
    JPanel mainPanel;
    private JPanel offlinePanel;
    private JPanel onlinePanel;
    private JPanel loggedInPanel;
    private JPanel loginModePanel;
    JPasswordField passwordField;
    private JProgressBar progressBar;
    JTextField usernameField;
    private JTextField loggedInUserField;
    /**
     * Mirror of the remember-me checkbox, written by rememberMeToggled just before it is
     * persisted.
     */
    boolean rememberMe;

    /**
     * Builds every component and layout up front, then creates the authentication service and
     * tries the Nimbus look and feel. In the GroupLayout calls, a component given PREFERRED_SIZE,
     * size, PREFERRED_SIZE is fixed at that size, and one given DEFAULT_SIZE, DEFAULT_SIZE,
     * Short.MAX_VALUE stretches to fill.
     */
    public GUIMCLauncher() {
        this.executor = new ExceptionalThreadPoolExecutor(8);
        this.shouldLaunch = true;
        this.mainPanel = new JPanel();
        this.loginModePanel = new JPanel();
        this.loginModeBox = new JComboBox();
        this.cardPanel = new JPanel();
        this.onlinePanel = new JPanel();
        this.usernameLabel = new JLabel();
        this.passwordLabel = new JLabel();
        this.rememberMeBox = new JCheckBox();
        this.passwordField = new JPasswordField();
        this.usernameField = new JTextField();
        this.loginButton = new JButton();
        this.offlinePanel = new JPanel();
        this.loggedInPanel = new JPanel();
        this.loggedInLabel = new JLabel();
        this.loggedInUserField = new JTextField();
        this.logoutButton = new JButton();
        this.downloadingPanel = new JPanel();
        this.progressBar = new JProgressBar();
        this.loggingInPanel = new JPanel();
        this.loadingLabel = new JLabel();
        this.launchButton = new JButton();
        // The end of the constructor replaces this with HIDE_ON_CLOSE, so closing the window only
        // hides it.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setTitle("Launch MinecraftEdu");
        this.setBackground(new Color(178, 196, 211));
        this.setMaximumSize(new Dimension(388, 472));
        this.setName("Launch MinecraftEdu");
        this.setPreferredSize(new Dimension(388, 472));
        this.setResizable(false);
        this.mainPanel.setBackground(new Color(178, 196, 211));
        this.mainPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "LaunchMinecraftEdu", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 14)));
        this.loginModePanel.setBackground(new Color(178, 196, 211));
        this.loginModePanel.setBorder(BorderFactory.createTitledBorder(null, "LoginMode", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
        // Index 0 is the account entry and index 1 the offline entry; loginModeChanged,
        // showOnlinePanel and showOfflinePanel all depend on this order.
        this.loginModeBox.setModel(new DefaultComboBoxModel(new String[]{"Mojang Account", "MinecraftEdu"}));
        this.loginModeBox.addActionListener(new LoginModeListener(this));
        GroupLayout loginModePanelLayout = new GroupLayout(this.loginModePanel);
        this.loginModePanel.setLayout(loginModePanelLayout);
        loginModePanelLayout.setHorizontalGroup(loginModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(loginModePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.loginModeBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        loginModePanelLayout.setVerticalGroup(loginModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, loginModePanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.loginModeBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        this.cardPanel.setBackground(new Color(178, 196, 211));
        this.cardPanel.setBorder(BorderFactory.createTitledBorder(null, "OnlineLogin", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
        // Each card is added under a string key, and show calls must use exactly those keys;
        // CardLayout ignores an unknown name and keeps the current card.
        this.cardPanel.setLayout(new CardLayout());
        this.onlinePanel.setBackground(new Color(178, 196, 211));
        this.usernameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        // getResource returns null when an image is missing from the classpath, and ImageIcon then
        // throws, so these resource paths must exist for the frame to be built at all.
        this.usernameLabel.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/user.png")));
        this.usernameLabel.setText("Username");
        this.passwordLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.passwordLabel.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/key.png")));
        this.passwordLabel.setText("Password");
        this.rememberMeBox.setBackground(new Color(178, 196, 211));
        this.rememberMeBox.setText("RememberMe");
        this.rememberMeBox.addActionListener(new RememberMeListener(this));
        this.passwordField.addActionListener(new PasswordActionListener(this));
        this.passwordField.addKeyListener(new PasswordKeyListener(this));
        this.usernameField.addActionListener(new UsernameActionListener(this));
        this.usernameField.addKeyListener(new UsernameKeyListener(this));
        this.loginButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/door_in.png")));
        this.loginButton.setText("Login");
        this.loginButton.addActionListener(new LoginButtonListener(this));
        GroupLayout onlinePanelLayout = new GroupLayout(this.onlinePanel);
        this.onlinePanel.setLayout(onlinePanelLayout);
        onlinePanelLayout.setHorizontalGroup(onlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(onlinePanelLayout.createSequentialGroup().addGap(24, 24, 24).addGroup(onlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(onlinePanelLayout.createSequentialGroup().addGroup(onlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.usernameLabel).addComponent(this.passwordLabel).addComponent(this.rememberMeBox)).addGap(0, 0, Short.MAX_VALUE)).addComponent(this.passwordField).addComponent(this.usernameField)).addGap(23, 23, 23)).addGroup(onlinePanelLayout.createSequentialGroup().addGap(78, 78, 78).addComponent(this.loginButton, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE).addContainerGap(81, Short.MAX_VALUE)));
        onlinePanelLayout.setVerticalGroup(onlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(onlinePanelLayout.createSequentialGroup().addGap(21, 21, 21).addComponent(this.usernameLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.usernameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addComponent(this.passwordLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.rememberMeBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE).addComponent(this.loginButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        this.cardPanel.add(this.onlinePanel, "cardOnline");
        this.offlinePanel.setBackground(new Color(178, 196, 211));
        GroupLayout offlinePanelLayout = new GroupLayout(this.offlinePanel);
        this.offlinePanel.setLayout(offlinePanelLayout);
        // The offline card holds no components; the gaps only reserve its 318 by 204 preferred
        // size, so the card panel keeps its size when this card is shown.
        offlinePanelLayout.setHorizontalGroup(offlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 318, Short.MAX_VALUE));
        offlinePanelLayout.setVerticalGroup(offlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 204, Short.MAX_VALUE));
        this.cardPanel.add(this.offlinePanel, "cardOffline");
        this.loggedInPanel.setBackground(new Color(178, 196, 211));
        this.loggedInLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.loggedInLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.loggedInLabel.setText("You are logged in as");
        this.loggedInLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.loggedInUserField.setEditable(false);
        this.loggedInUserField.setHorizontalAlignment(SwingConstants.CENTER);
        this.logoutButton.setText("Logout");
        this.logoutButton.addActionListener(new LogoutButtonListener(this));
        GroupLayout loggedInPanelLayout = new GroupLayout(this.loggedInPanel);
        this.loggedInPanel.setLayout(loggedInPanelLayout);
        loggedInPanelLayout.setHorizontalGroup(loggedInPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(loggedInPanelLayout.createSequentialGroup().addContainerGap().addGroup(loggedInPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.loggedInUserField).addComponent(this.loggedInLabel, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)).addContainerGap()).addGroup(GroupLayout.Alignment.TRAILING, loggedInPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.logoutButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE).addGap(88, 88, 88)));
        loggedInPanelLayout.setVerticalGroup(loggedInPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(loggedInPanelLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(this.loggedInLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.loggedInUserField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.logoutButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addContainerGap(99, Short.MAX_VALUE)));
        this.loggedInLabel.getAccessibleContext().setAccessibleName("YouAreLoggedInAs");
        this.cardPanel.add(this.loggedInPanel, "cardOnlineLoggedIn");
        GroupLayout downloadingPanelLayout = new GroupLayout(this.downloadingPanel);
        this.downloadingPanel.setLayout(downloadingPanelLayout);
        downloadingPanelLayout.setHorizontalGroup(downloadingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(downloadingPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.progressBar, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE).addGap(41, 41, 41)));
        downloadingPanelLayout.setVerticalGroup(downloadingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(downloadingPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.progressBar, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE).addContainerGap(134, Short.MAX_VALUE)));
        this.cardPanel.add(this.downloadingPanel, "cardDownloadingLibraries");
        this.loggingInPanel.setBackground(new Color(178, 196, 211));
        this.loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.loadingLabel.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/ajax-loader (1).gif")));
        GroupLayout loggingInPanelLayout = new GroupLayout(this.loggingInPanel);
        this.loggingInPanel.setLayout(loggingInPanelLayout);
        loggingInPanelLayout.setHorizontalGroup(loggingInPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(loggingInPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.loadingLabel, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE).addContainerGap()));
        loggingInPanelLayout.setVerticalGroup(loggingInPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(loggingInPanelLayout.createSequentialGroup().addComponent(this.loadingLabel, GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE).addContainerGap()));
        this.cardPanel.add(this.loggingInPanel, "cardLoggingIn");
        this.launchButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/door_in.png")));
        this.launchButton.setText("Launch");
        this.launchButton.addActionListener(new LaunchButtonListener(this));
        GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.loginModePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()).addGroup(mainPanelLayout.createSequentialGroup().addGap(44, 44, 44).addComponent(this.launchButton, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.loginModePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.cardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.launchButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addContainerGap(34, Short.MAX_VALUE)));
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        this.getAccessibleContext().setAccessibleName("LaunchMinecraftEdu");
        // pack sizes the window from the layouts before the look and feel changes;
        // updateComponentTreeUI below then restyles the tree that is already built.
        this.pack();
        this.authService = new YggdrasilAuthenticationService();
        try {
            // Loads Nimbus by class name; any failure only prints a message, and the default look
            // and feel stays.
            UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
            System.out.println("Could not set Nimbus look and feel!");
        }
        // The frame is not yet showing at this point, so this centres the window on the screen.
        this.setLocationRelativeTo(this.getRootPane());
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        this.getContentPane().setBackground(new Color(178,196,211));
    }

    /**
     * Replaces the visible texts with translations each time it is called. The login mode model is
     * rebuilt, which resets the selection to the first entry, and the two entries must stay in the
     * constructor's order because callers switch on the selected index.
     */
    @Override
    public final void applyLocalization() {
        Localization lc = Localization.getInstance();
        ((TitledBorder)this.loginModePanel.getBorder()).setTitle(Localization.getInstance().translate("LoginMode"));
        lc.localizeLabel(this.usernameLabel);
        lc.localizeLabel(this.passwordLabel);
        lc.localizeToggleButton(this.rememberMeBox);
        lc.localizeButton(this.launchButton);
        lc.localizeLabel(this.loggedInLabel);
        lc.localizeButton(this.logoutButton);
        lc.localizeButton(this.loginButton);
        this.loginModeBox.setModel(new DefaultComboBoxModel<String>(new String[]{lc.translate("MojangAccount"), lc.translate("MinecraftEdu")}));
    }

    /**
     * Re-reads the settings on every call. Only a missing value or the exact text "false" counts
     * as offline; any other value, for example "true" or "False", returns true.
     */
    public static boolean isOnlineMode() {
        launcher.core.Launcher.getInstance();
        String onlineMode = Datahandler.iniGet(launcher.core.Launcher.getSettingsFile(), "onlinemode");
        if (onlineMode == null || onlineMode.equals("false")) {
            return false;
        }
        return true;
    }

    /**
     * Performs its checks in order: libraries still required by the local "mceduforge" version,
     * then the local game files for the current launchMode and login state, and then either a
     * download or a launch. Every dialog the user declines returns early. The launch button is
     * disabled at the start and enabled again when the method returns.
     */
    public final void launch() {
            this.launchButton.setEnabled(false);
            Set<Downloadable> requiredDownloadables = null;
            Thread downloadThread = new DownloadThread(this);
            try {
                // Asks the local version which downloadables it still needs for this platform,
                // proxy and working directory; a non-empty set is reported below as missing
                // libraries.
                CompleteVersion version = this.launcherGui.minecraftLauncher.launcher.getVersionManager().getLocalVersionList().getVersion("mceduforge");
                if (version == null) {
                    // The local version list has no such version, so its libraries are unknown.
                    throw new FileNotFoundException("No local version mceduforge");
                }
                requiredDownloadables = version.getRequiredDownloadables(OperatingSystem.getCurrentPlatform(), this.launcherGui.minecraftLauncher.launcher.getProxy(), this.launcherGui.minecraftLauncher.launcher.getWorkingDirectory(), false);
            }
            catch (IOException e) {
                // A confirm result of 0 lets the method continue and any other result aborts. On
                // 0, requiredDownloadables is still null, so the missing-library check below is
                // skipped.
                int dialogResult = MessageBox.confirmDialog("Error", "<html>Could not fetch required libraries for current version.<br>" + "Please try again in few seconds.<br>" + "Do you still wish to continue?</html>");
                if (dialogResult != 0) {
                    this.launchButton.setEnabled(true);
                    return;
                }
            }
            if (requiredDownloadables != null && requiredDownloadables.size() > 0) {
                for (Downloadable d : requiredDownloadables) {
                    // Prints each missing target path to standard output before asking; for
                    // example, three missing libraries print three paths and the dialog reports 3.
                    System.out.println(d.getTarget().getAbsolutePath());
                }
                int dialogResult = MessageBox.confirmDialog("Error", "<html>" + "<br>You are missing " + requiredDownloadables.size() + " required libraries.<br>" + "Game might not launch properly or there can occur problems in the game.<br>" + "Do you still wish to continue?</html>");
                if (dialogResult != 0) {
                    this.launchButton.setEnabled(true);
                    return;
                }
            }
            // Without a session, mode 0 needs the hasMinecraftFiles files already present. For
            // example, loggedIn false, launchMode 0 and no such files shows the notice and
            // returns.
            if (!GUIMCLauncher.loggedIn && !LauncherGUI.hasMinecraftFiles() && GUIMCLauncher.launchMode == 0) {
                MessageBox.notice("Notice", "<html>Before using offline mode you need to login<br>at least once in online mode to download required Minecraft files from Mojang.</html>");
                this.launchButton.setEnabled(true);
                return;
            }
            // Same check for mode 1 against hasMinecraftEduFiles; launchMode 2 passes both checks
            // without any file test.
            if (!GUIMCLauncher.loggedIn && !LauncherGUI.hasMinecraftEduFiles() && GUIMCLauncher.launchMode == 1) {
                MessageBox.notice("Notice", "<html>Before using offline mode you need to login<br>at least once in online mode to download required Minecraft files from Mojang.</html>");
                this.launchButton.setEnabled(true);
                return;
            }
            // With a session, either set of files missing starts the background download.
            // shouldLaunch is cleared so the launch below is skipped, and the loading card
            // replaces the form.
            if (GUIMCLauncher.loggedIn && (!LauncherGUI.hasMinecraftFiles() || !LauncherGUI.hasMinecraftEduFiles())) {
                MessageBox.notice("Notice", "<html>We will now download required Minecraft files from Mojang for you.<br>This can take a while. We will launch game for you after the files has been downloaded.<br>Press OK to continue.</html>");
                downloadThread.start();
                this.shouldLaunch = false;
                this.showLoggingInPanel();
            }
            try {
                // Skipped once a download has been started above.
                if (this.shouldLaunch) {
                    Launcher.getInstance().getGameLauncher().launchGame();
                }
            }
            catch (Exception e) {
                // Any exception from the game launcher is printed and shown to the user instead of
                // propagating to the caller.
                e.printStackTrace();
                MessageBox.error("", "Problem launching game", "There was a problem launching game.", e);
            }
            this.launchButton.setEnabled(true);
    }

    public static void setOnlineMode(final boolean isOnline) {
        launcher.core.Launcher.getInstance();
        Datahandler.iniSet(launcher.core.Launcher.getSettingsFile(), "onlinemode", String.valueOf(isOnline));
    }

    public final void setLauncherGui(final LauncherGUI launcherGui) {
        this.launcherGui = launcherGui;
    }

    /**
     * Prepares the frame for a launch mode. It stores the static launchMode, links the parent
     * frame, and for modes 0, 1 and 2 sets a translated title, border title and icon; any other
     * mode keeps the constructor's title. It then shows the loading card and queues a StartupTask
     * whose online flag is true only for mode 0, so mode 1 submits StartupTask(this, false).
     */
    public final void configure(final JFrame parentGUI, final int mode) {
        GUIMCLauncher.launchMode = mode;
        this.setParentFrame(parentGUI);
        if (mode == 0) {
            this.setTitle(Localization.getInstance().translate("StartMinecraft"));
            ((TitledBorder)this.mainPanel.getBorder()).setTitle(Localization.getInstance().translate("StartMinecraft"));
            this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/favicon.png")));
        }
        else if (mode == 1) {
            this.setTitle(Localization.getInstance().translate("StartMinecraftEdu"));
            ((TitledBorder)this.mainPanel.getBorder()).setTitle(Localization.getInstance().translate("StartMinecraftEdu"));
            this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/client.png")));
        }
        else if (mode == 2) {
            this.setTitle(Localization.getInstance().translate("StartCustomMinecraft"));
            ((TitledBorder)this.mainPanel.getBorder()).setTitle(Localization.getInstance().translate("StartCustomMinecraft"));
            this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/layers.png")));
        }
        this.showLoggingInPanel();
        Boolean online = false;
        if (mode == 0) {
            online = true;
        }
        this.executor.submit(new StartupTask(this, online));
    }

    /**
     * Re-reads the settings and leaves the meaning of the stored "rememberpassword" text to
     * launcher.core.Launcher.isTrue.
     */
    public static boolean isRememberPassword() {
        launcher.core.Launcher.getInstance();
        return launcher.core.Launcher.isTrue(Datahandler.iniGet(launcher.core.Launcher.getSettingsFile(), "rememberpassword"));
    }

    /**
     * Stores the flag as the text "true" or "false"; a null argument throws when it is unboxed.
     */
    private static void setRememberPassword(final Boolean isRemember) {
        launcher.core.Launcher.getInstance();
        Datahandler.iniSet(launcher.core.Launcher.getSettingsFile(), "rememberpassword", new Boolean(isRemember).toString());
    }

    /**
     * With a session, shows the logged-in card with the username and enables launching. Without
     * one, shows the login form, hides the launch button, selects the account entry and restores
     * the remember-me box from the settings. The loading and downloading cards disable the mode
     * box, so it is re-enabled here in both cases.
     */
    public final void showOnlinePanel() {
        ((TitledBorder)this.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("OnlineLogin"));
        this.loginModePanel.setVisible(true);
        if (GUIMCLauncher.loggedIn) {
            ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, "cardOnlineLoggedIn");
            this.loggedInUserField.setText(this.username);
            this.launchButton.setVisible(true);
            this.launchButton.setEnabled(true);
        }
        else {
            ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, "cardOnline");
            this.launchButton.setVisible(false);
            this.launchButton.setEnabled(false);
            this.loginModeBox.setSelectedIndex(0);
            this.rememberMeBox.setSelected(isRememberPassword());
        }
        this.loginModeBox.setEnabled(true);
        this.mainPanel.repaint();
    }

    /**
     * Selecting index 1 keeps the mode box in step with this card. The launch button is enabled
     * without a login, and launch then checks the local files itself.
     */
    final void showOfflinePanel() {
        ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, "cardOffline");
        ((TitledBorder)this.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("OfflineLogin"));
        this.loginModeBox.setSelectedIndex(1);
        this.loginModeBox.setEnabled(true);
        this.launchButton.setVisible(true);
        this.launchButton.setEnabled(true);
        this.mainPanel.repaint();
    }

    /**
     * Shown while startup, login or a download runs. It hides the launch button and locks the mode
     * box, so the user cannot switch cards until a show method restores them.
     */
    final void showLoggingInPanel() {
        ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, "cardLoggingIn");
        ((TitledBorder)this.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("loading"));
        this.loginModeBox.setEnabled(false);
        this.launchButton.setVisible(false);
        this.mainPanel.repaint();
    }

    /**
     * Clears the session in order: it removes the player UUID from the selected profile, trims the
     * auth database, shows the launcher's login prompt and logs out the service created in the
     * constructor, then resets the shared flag and the form. Remember-password is also turned off
     * in the settings, so the next checkLoginState logs out any restored session unless the box is
     * ticked again.
     */
    final void logout() {
        Launcher launcher = Launcher.getInstance();
        launcher.getProfileManager().getSelectedProfile().setPlayerUUID(null);
        launcher.getProfileManager().trimAuthDatabase();
        launcher.showLoginPrompt();
        this.authService.logOut();
        GUIMCLauncher.loggedIn = false;
        this.usernameField.setText("");
        this.passwordField.setText("");
        setRememberPassword(false);
        this.rememberMeBox.setSelected(false);
    }

    /**
     * Standalone entry point: picks the installed Nimbus look and feel by name, logs any failure
     * and keeps the default, then builds the UI on the event thread through MainRunnable.
     */
    public static void main(String[] args) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        }
        catch (ClassNotFoundException ex) {
            Logger.getLogger(GUIMCLauncher.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (InstantiationException ex) {
            Logger.getLogger(GUIMCLauncher.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (IllegalAccessException ex) {
            Logger.getLogger(GUIMCLauncher.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(GUIMCLauncher.class.getName()).log(Level.SEVERE, null, ex);
        }
        EventQueue.invokeLater(new MainRunnable());
    }

    /**
     * Sets the bar to full whatever the outcome and reports the failure count; for example, 2
     * failures show "Failed to download 2 libraries". It then returns to the online panel so the
     * user can launch or log in again.
     */
    @Override
    public void onDownloadJobFinished(final DownloadJob job) {
        this.progressBar.setValue(100);
        this.cardPanel.repaint();
        if (job.getFailures() > 0) {
            MessageBox.notice("Notice", "Failed to download " + job.getFailures() + " libraries. Please try again.");
        }
        else {
            MessageBox.notice("Notice", "Finished downloading libraries.");
        }
        this.showOnlinePanel();
    }

    @Override
    public void onDownloadJobProgressChanged(final DownloadJob job) {
        // The int cast truncates the progress, so 42.9 becomes 42; the bar keeps JProgressBar's
        // default 0 to 100 range, which clamps values outside it.
        this.progressBar.setValue((int)job.getProgress());
        this.cardPanel.repaint();
    }

    /**
     * Looks up the auth entry for the selected profile's player UUID; if it is logged in, copies
     * its username and sets the shared flag. When remember-password is off, a restored session is
     * logged out at once, so the flag ends up false and the form is cleared.
     */
    static void checkLoginState(GUIMCLauncher launcher) {
        Launcher instance = Launcher.getInstance();
        try {
            AuthenticationService auth = instance.getProfileManager().getAuthDatabase().getByUUID(instance.getProfileManager().getSelectedProfile().getPlayerUUID());
            if (auth.isLoggedIn()) {
                launcher.username = auth.getUsername();
                GUIMCLauncher.loggedIn = true;
            }
            if (!isRememberPassword() && auth.isLoggedIn()) {
                launcher.logout();
            }
        }
        catch (Exception e) {
            // A missing profile or auth entry leaves the user logged out
            e.getMessage();
        }
    }

    static boolean alwaysFalse(GUIMCLauncher launcher) {
        return false;
    }

    /**
     * Switches to the progress card and, like the loading card, locks the mode box and hides
     * launching until onDownloadJobFinished returns to the online panel.
     */
    public static void showDownloadingPanel(GUIMCLauncher launcher) {
        ((CardLayout)launcher.cardPanel.getLayout()).show(launcher.cardPanel, "cardDownloadingLibraries");
        ((TitledBorder)launcher.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("downloadingLibraries"));
        launcher.loginModeBox.setEnabled(false);
        launcher.launchButton.setVisible(false);
        launcher.mainPanel.repaint();
    }

    /**
     * Index 0 is the account entry and shows the online card; every other index shows the offline
     * card.
     */
    static void loginModeChanged(GUIMCLauncher launcher, ActionEvent event) {
        if (launcher.loginModeBox.getSelectedIndex() == 0) {
            launcher.showOnlinePanel();
            return;
        }
        launcher.showOfflinePanel();
    }

    /**
     * Copies the checkbox state and saves it right away, so the choice persists in the settings
     * even before any login.
     */
    static void rememberMeToggled(GUIMCLauncher launcher, ActionEvent event) {
        if (launcher.rememberMeBox.isSelected()) {
            launcher.rememberMe = true;
        }
        else {
            launcher.rememberMe = false;
        }
        setRememberPassword(launcher.rememberMe);
    }

    static void passwordFieldAction(GUIMCLauncher launcher, ActionEvent event) {
        // No action
    }

    static void passwordFieldKeyEvent(GUIMCLauncher launcher, KeyEvent event) {
        // No action
    }

    static void usernameFieldAction(GUIMCLauncher launcher, ActionEvent event) {
        // No action
    }

    static void usernameFieldKeyEvent(GUIMCLauncher launcher, KeyEvent event) {
        // No action
    }

    /**
     * Hands the login to the executor, so it does not run on the Swing event thread.
     */
    static void loginButtonPressed(GUIMCLauncher launcher, ActionEvent event) {
        launcher.executor.submit(new LoginTask(launcher));
    }

    /**
     * Logs out first so loggedIn is false when showOnlinePanel runs; that call then shows the
     * login form rather than the logged-in card.
     */
    static void logoutButtonPressed(GUIMCLauncher launcher, ActionEvent event) {
        launcher.logout();
        launcher.showOnlinePanel();
    }

    /**
     * Runs launch on the calling thread, so its dialogs and checks complete before this handler
     * returns.
     */
    static void launchButtonPressed(GUIMCLauncher launcher, ActionEvent event) {
        launcher.launch();
    }

}
