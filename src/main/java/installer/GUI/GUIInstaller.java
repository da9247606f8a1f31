/*
 * The installer's wizard window and its start. It holds the components the InstallerController
 * reads and writes: a card panel with one card for each page, Back and Next, which move one page,
 * the language box, the help and license panes, the accept box, the path field with its folder
 * button, the component boxes with their labels, and the install log, status and progress bar.
 * Closing the window is page 6, which ends the program.
 */
package installer.GUI;

import app.installer.InstallerController;
import app.settings.AppConfig;
import veltavel.global.localization.Localization;
import veltavel.global.localization.language.Language;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class GUIInstaller extends JFrame
{
    public JPanel cardPanel;
    public JButton backButton;
    public JButton nextButton;
    public JComboBox<String> languageComboBox;
    public JEditorPane helpPane;
    public JEditorPane licensePane;
    public JCheckBox acceptLicenseCheckBox;
    public JTextField installPathField;
    public JButton chooseFolderButton;
    public JCheckBox launcherCheckBox;
    public JLabel servertoolLabel;
    public JCheckBox servertoolCheckBox;
    public JLabel servertoolInfoLabel;
    public JLabel shortcutLabel;
    public JCheckBox shortcutCheckBox;
    public JLabel shortcutInfoLabel;
    public JTextArea logArea;
    public JLabel statusLabel;
    public JProgressBar progressBar;
    
    public InstallerController controller;
    /** The page shown, 0 to 5; Back and Next move it by one. */
    private int page = 0;
    
    public GUIInstaller() {
        cardPanel = new JPanel(new CardLayout());
        // An empty titled border, so that applyLocalization can cast the border to TitledBorder
        // and set its title; a border of another type would make that cast fail.
        cardPanel.setBorder(BorderFactory.createTitledBorder(""));
        
        final JPanel languageCard = new JPanel();
        languageComboBox = new JComboBox<String>();
        // The box holds the languages' display names; LanguageUpdater passes the selected name
        // back to findLanguage, so these names are what the language lookup receives.
        for (final Language language : Localization.getInstance().getEnabledLanguages()) {
            languageComboBox.addItem(language.getName());
        }
        languageCard.add(languageComboBox);
        cardPanel.add(languageCard, "cardSelectLanguage");
        
        helpPane = new JEditorPane();
        // Both panes render whatever text they are given as HTML and cannot be edited, so the help
        // and license texts stay read-only.
        helpPane.setContentType("text/html");
        helpPane.setEditable(false);
        cardPanel.add(new JScrollPane(helpPane), "cardHelp");
        
        final JPanel licenseCard = new JPanel(new BorderLayout());
        licensePane = new JEditorPane();
        licensePane.setContentType("text/html");
        licensePane.setEditable(false);
        licenseCard.add(new JScrollPane(licensePane), BorderLayout.CENTER);
        acceptLicenseCheckBox = new JCheckBox();
        licenseCard.add(acceptLicenseCheckBox, BorderLayout.SOUTH);
        cardPanel.add(licenseCard, "cardLicense");
        
        // Zero rows and one column: every component added gets a row of its own, stacked in the
        // order added.
        final JPanel componentsCard = new JPanel(new GridLayout(0, 1));
        // The three component boxes start ticked, so a user who only presses Next gets all three
        // installed.
        launcherCheckBox = new JCheckBox("", true);
        componentsCard.add(launcherCheckBox);
        servertoolLabel = new JLabel();
        componentsCard.add(servertoolLabel);
        servertoolCheckBox = new JCheckBox("", true);
        componentsCard.add(servertoolCheckBox);
        servertoolInfoLabel = new JLabel();
        componentsCard.add(servertoolInfoLabel);
        shortcutLabel = new JLabel();
        componentsCard.add(shortcutLabel);
        shortcutCheckBox = new JCheckBox("", true);
        componentsCard.add(shortcutCheckBox);
        shortcutInfoLabel = new JLabel();
        componentsCard.add(shortcutInfoLabel);
        final JPanel pathPanel = new JPanel(new BorderLayout());
        // The install subfolder under the user's home folder, in the shape the folder chooser gives.
        installPathField = new JTextField(System.getProperty("user.home") + File.separator + "minecraftedu");
        pathPanel.add(installPathField, BorderLayout.CENTER);
        chooseFolderButton = new JButton();
        pathPanel.add(chooseFolderButton, BorderLayout.EAST);
        componentsCard.add(pathPanel);
        cardPanel.add(componentsCard, "cardComponents");
        
        final JPanel installCard = new JPanel(new BorderLayout());
        logArea = new JTextArea();
        logArea.setEditable(false);
        installCard.add(new JScrollPane(logArea), BorderLayout.CENTER);
        final JPanel statusPanel = new JPanel(new GridLayout(0, 1));
        // A single space rather than an empty text keeps the label's row height before any status
        // is shown; an empty JLabel would have no height.
        statusLabel = new JLabel(" ");
        statusPanel.add(statusLabel);
        // The bar runs from 0 to 100, so its value is read as a percentage.
        progressBar = new JProgressBar(0, 100);
        statusPanel.add(progressBar);
        installCard.add(statusPanel, BorderLayout.SOUTH);
        cardPanel.add(installCard, "cardInstall");
        
        // Six cards have now been added, in this order: language, help, license, components,
        // install, finish; by the existing comments, 0 is the language page and 3 the components
        // page.
        cardPanel.add(new JPanel(), "cardFinish");
        
        final JPanel buttonPanel = new JPanel();
        backButton = new JButton();
        buttonPanel.add(backButton);
        nextButton = new JButton();
        buttonPanel.add(nextButton);
        
        // The keys the texts are looked up by; see applyLocalization.
        backButton.getAccessibleContext().setAccessibleName("Back");
        nextButton.getAccessibleContext().setAccessibleName("Next");
        acceptLicenseCheckBox.getAccessibleContext().setAccessibleName("AcceptLicense");
        launcherCheckBox.getAccessibleContext().setAccessibleName("InstallLauncher");
        servertoolLabel.getAccessibleContext().setAccessibleName("Servertool");
        servertoolCheckBox.getAccessibleContext().setAccessibleName("InstallServertool");
        servertoolInfoLabel.getAccessibleContext().setAccessibleName("ServertoolInfo");
        shortcutLabel.getAccessibleContext().setAccessibleName("DesktopShortcut");
        shortcutCheckBox.getAccessibleContext().setAccessibleName("CreateDesktopShortcut");
        shortcutInfoLabel.getAccessibleContext().setAccessibleName("DesktopShortcutInfo");
        chooseFolderButton.getAccessibleContext().setAccessibleName("ChooseFolder");
        
        backButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The field changes before the controller is called, so anything that reads page
                // afterwards, such as the page 0 check in applyLocalization, sees the new number.
                page--;
                controller.showPage(page);
            }
        });
        nextButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                page++;
                controller.showPage(page);
            }
        });
        acceptLicenseCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Next follows the box in both directions: ticking enables it and unticking
                // disables it again.
                nextButton.setEnabled(acceptLicenseCheckBox.isSelected());
            }
        });
        chooseFolderButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                controller.chooseFolder();
            }
        });
        
        getContentPane().add(cardPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // The frame does not close by itself; the listener below hands page 6 to the controller
        // instead, and the page field is left unchanged.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                controller.showPage(6);
            }
        });
        // pack also makes the frame displayable, which is the condition LanguageUpdater loops on,
        // so that thread keeps running from here until the window is disposed.
        pack();
        // The fixed size replaces the packed size, so the window is 600 by 450 whatever its cards
        // would prefer.
        setSize(600, 450);
        // A null component centres the window on the screen.
        setLocationRelativeTo(null);
    }
    
    /** Sets the window's texts in the current language; the language page also gets its title again. */
    public void applyLocalization() {
        final Localization localization = Localization.getInstance();
        setTitle(localization.translate("InstallerTitle"));
        localization.localizeButton(backButton);
        localization.localizeButton(nextButton);
        localization.localizeButton(chooseFolderButton);
        localization.localizeToggleButton(acceptLicenseCheckBox);
        localization.localizeToggleButton(launcherCheckBox);
        localization.localizeToggleButton(servertoolCheckBox);
        localization.localizeToggleButton(shortcutCheckBox);
        localization.localizeLabel(servertoolLabel);
        localization.localizeLabel(servertoolInfoLabel);
        localization.localizeLabel(shortcutLabel);
        localization.localizeLabel(shortcutInfoLabel);
        if (page == 0) {
            ((TitledBorder) cardPanel.getBorder()).setTitle(localization.translate("TitleSelectLanguage"));
            // Changing a TitledBorder's title does not redraw the panel by itself, so the repaint
            // is needed to show the new title at once.
            cardPanel.repaint();
        }
    }
    
    /**
     * The installer's start. The argument "update" updates the installation two folders above the
     * working directory.
     */
    public static void main(final String[] args) {
        try {
            // The installer keeps its language only while it runs.
            final File settingsFile = File.createTempFile("installer", ".ini");
            // The settings file lives in the temporary folder, and its parent folder is the folder
            // passed to start; the "language" key with id type 0 matches the launcher's own start
            // in MainRunnable.
            settingsFile.deleteOnExit();
            Localization.getInstance().start("installer", settingsFile, settingsFile.getParentFile(), "language", 0);
        }
        catch (IOException e) {
            // If the temporary file cannot be made, only the trace is printed and the window is
            // still built.
            e.printStackTrace();
        }
        new AppConfig();
        // Only an argument exactly equal to "update" counts: for example, {"update"} gives true,
        // while {"UPDATE"} or {"-update"} give false.
        AppConfig.updateMode = Arrays.asList(args).contains("update");
        final GUIInstaller gui = new GUIInstaller();
        // The controller is set before any page is shown or the window appears, because every
        // button and window listener dereferences it when it fires.
        gui.controller = new InstallerController(gui);
        // Update mode starts on the components page, the first page the user can act on there.
        gui.page = AppConfig.updateMode ? 3 : 0;
        // The first page is prepared while the window is still hidden, so it is already in place
        // when setVisible shows the window.
        gui.controller.showPage(gui.page);
        gui.setVisible(true);
    }
}
