/*
 * Loads a list of known languages from a bundled text resource, picks the current language from a
 * key in a settings file, and merges key-to-text translation maps from a global source and a
 * program-specific source. For each source, a file in the data directory is preferred over the
 * bundled resource. initialize must run before findLanguage, because the language list is null
 * until then; start runs it itself if needed and must come before anything that reads dataDir or
 * programFolder. The localize methods use a component's accessible name as the lookup key, and
 * translate falls back to the key itself.
 */
package veltavel.global.localization;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import veltavel.global.localization.language.Language;
import veltavel.global.tools.Datahandler;
import veltavel.global.util.FileUtils;

public class Localization {
    
    /**
     * These two guards are static, while the rest of the state belongs to the instance, so a
     * repeat call is refused across every instance, not only the one from getInstance.
     */
    private static boolean initialized = false;
    private static boolean started = false;
    
    /**
     * Maps source text to translated text. Program-specific entries override global ones because
     * loadTranslations adds them second.
     */
    private HashMap<String, String> translations = new HashMap<>();
    
    /**
     * Filled only by start, with each language that has a translation file for this program. The
     * id check there keeps it free of duplicates.
     */
    private ArrayList<Language> enabledLanguages = new ArrayList<>();
    
    private String programFolder;
    private ArrayList<Language> languages;
    private String languageListPath = "/veltavel/global/localization/tools/languages.txt";
    private String iconsPath = "/veltavel/global/localization/icons/";
    private String globalTranslationsPath = "/veltavel/global/localization/translations/global/";
    private Language currentLanguage;
    private File settingsFile;
    private String settingsKey;
    /**
     * When 0, the language id is written to the settings file; any other value writes the name.
     * findLanguage can read either back, since it matches two-letter values against ids and longer
     * ones against names.
     */
    private int idType;
    
    /**
     * Until start sets this, setLanguage writes nothing and loadLanguageFromSettings always
     * returns English.
     */
    private boolean fileLoadEnabled = false;
    private File dataDir;
    
    public final void initialize() {
        if (initialized) {
            System.out.println("Localization was already initialized before!!");
            return;
        }
        
        try {
            languages = new ArrayList<>();
            // If reading fails partway, the languages parsed so far are kept and initialized still
            // becomes true, so the list is never read again.
            loadLanguageList();
        } catch (IOException e) {
            System.out.println("Problem adding languages to LanguageMap: " + e.getMessage());
            e.printStackTrace();
        }
        
        initialized = true;
    }
    
    /**
     * The fields are assigned before anything else because setLanguage and loadTranslations,
     * called below, read settingsFile, dataDir and programFolder.
     */
    public final void start(final String programFolder, final File settingsFile, final File dataDir, final String settingsKey, final int idType) {
        if (!initialized) {
            initialize();
        }
        if (started) {
            System.out.println("Localization has already been started. Returning...");
            return;
        }
        
        fileLoadEnabled = true;
        this.settingsFile = settingsFile;
        this.programFolder = programFolder;
        this.settingsKey = settingsKey;
        this.idType = idType;
        this.dataDir = dataDir;
        
        // A new settings file gets "en" written through setLanguage, so the read on the next step
        // finds a value.
        if (!this.settingsFile.exists()) {
            Datahandler.createFile(this.settingsFile.getAbsolutePath());
            setLanguage(findLanguage("en"));
        }
        this.currentLanguage = loadLanguageFromSettings();
        loadTranslations();
        // If the program's folder exists under dataDir, only the files in it decide which
        // languages are enabled. Bundled resources are checked only when that folder is missing.
        for (final Language language : languages) {
            if (getProgramFolder().exists()) {
                final File languageFile = new File(getProgramFolder().getAbsolutePath() + "/" + language.getId());
                if (languageFile.exists()) {
                    boolean exists = false;
                    for (final Language enabled : enabledLanguages) {
                        if (enabled.getId().equals(language.getId())) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        enabledLanguages.add(language);
                    }
                }
            } else {
                if (getClass().getResourceAsStream(getTranslationPath() + language.getId()) != null) {
                    boolean exists = false;
                    for (final Language enabled : enabledLanguages) {
                        if (enabled.getId().equals(language.getId())) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        enabledLanguages.add(language);
                    }
                }
            }
        }
        started = true;
    }
    
    public final void setLanguage(final Language language) {
        if (language == null) {
            System.out.println("Trying to set null language for the program!");
            return;
        }
        this.currentLanguage = language;
        if (fileLoadEnabled) {
            // With idType 0 and English current, the value "en" is written under settingsKey;
            // otherwise the language's name is written.
            Datahandler.iniSet(settingsFile.getAbsolutePath(), settingsKey, idType == 0 ? getCurrentLanguage().getId() : getCurrentLanguage().getName());
        }
        loadTranslations();
    }
    
    private Language loadLanguageFromSettings() {
        if (fileLoadEnabled) {
            String loadedLanguage;
            // A missing or empty value falls back to English rather than leaving currentLanguage
            // null.
            if ((loadedLanguage = Datahandler.iniGet(settingsFile.getAbsolutePath(), settingsKey)) == null || loadedLanguage.equals("")) {
                System.out.println("Loaded empty language from file, returning default!");
                return findLanguage("en");
            }
            final Language language = findLanguage(loadedLanguage);
            if (language != null) {
                return language;
            } else {
                System.out.println("Loaded unrecognized Language from file, returning default!");
                return findLanguage("en");
            }
        } else {
            System.out.println("Language loading from file has not been enabled, returning default language...");
        }
        return findLanguage("en");
    }
    
    /**
     * Used only when writing the setting, so a null current language is stored as English.
     */
    public final Language getCurrentLanguage() {
        if (currentLanguage == null) {
            System.out.println("Current language is null, returning english...");
            return findLanguage("en");
        }
        return currentLanguage;
    }
    
    /**
     * Linear search that returns the first match or null. "EN" compares ids ignoring case, while
     * "English" compares names. A language whose name has two letters can therefore only be found
     * by id.
     */
    public final Language findLanguage(final String name) {
        int i = 0;
        // Two-letter names are matched against the id, others against the name
        boolean idSearch = name.length() == 2;
        while (i < languages.size() && (idSearch ? !languages.get(i).getId().equalsIgnoreCase(name) : !languages.get(i).getName().equalsIgnoreCase(name))) {
            i++;
        }
        return i < languages.size() ? languages.get(i) : null;
    }

    /**
     * @return the enabledLanguages
     */
    public final ArrayList<Language> getEnabledLanguages() {
        return enabledLanguages;
    }
    
    /**
     * Each line is expected as id_country=Title (code). For "en_US=English (eng)" this gives id
     * "en", country "US", title "English" and code "eng": the text in brackets with its last
     * character, the closing bracket, cut off. A line that doesn't fit throws, prints a trace and
     * is skipped. Every language gets the same shared icons folder path.
     */
    private void loadLanguageList() throws IOException {
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(Localization.class.getResourceAsStream(languageListPath), "UTF-8"))) {
        
            String line = reader.readLine();
            while (line != null) {
                try {
                    final String id = line.split("_")[0];
                    final String title = line.split("=")[1].split(" \\(")[0];
                    final String country = line.split("=")[0].split("_")[1];
                    String code;
                    String icon;
                    String[] data = line.split("=")[1].split(" \\(");
                    code = data[1];
                    code = code.substring(0, code.length() - 1);
                    icon = this.iconsPath;
                    languages.add(new Language(title, id, country, code, icon));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            
                line = reader.readLine();
            }
        }
    }
    
    private String getTranslationPath() {
        // Resource folder of this program's bundled translations. It relies on programFolder,
        // which stays null until start.
        return "/veltavel/global/localization/translations/" + programFolder + "/";
    }
    
    private File getProgramFolder() {
        return new File(dataDir.getAbsolutePath() + "/" + programFolder + "/");
    }
    
    /**
     * Rebuilds the whole map for currentLanguage, which must not be null. An id of "EN" is
     * lower-cased to "en", so the files looked up are named "en". A failure in either block is
     * logged and leaves the other source's entries in place.
     */
    private void loadTranslations() {
        String lang = currentLanguage.getId();
        if (lang == null || lang.equals("")) {
            lang = "en";
            System.out.println("Could not fetch language from settings file. Defaulting to english (en).");
        }
        lang = lang.toLowerCase();
        
        translations.clear();
        try {
            HashMap<String, String> loaded;
            // Global overrides live at dataDir/global/<lang>.
            File globalLocalizationFile = new File(new File(dataDir.getAbsolutePath() + "/global/").getAbsolutePath() + "/" + lang);
            if (globalLocalizationFile.exists()) {
                loaded = (HashMap<String, String>) FileUtils.readKeyValues(globalLocalizationFile.getAbsolutePath(), "=");
            } else {
                loaded = readTranslationFile(globalTranslationsPath, lang, "UTF-8");
            }
            translations.putAll(loaded);
        } catch (Exception e) {
            System.out.println("Error trying to load translation: " + globalTranslationsPath + lang);
            e.printStackTrace();
        }
        
        try {
            HashMap<String, String> loaded;
            // Program overrides live at dataDir/<programFolder>/<lang>.
            File localizationFile = new File(getProgramFolder().getAbsolutePath() + "/" + lang);
            if (localizationFile.exists()) {
                loaded = (HashMap<String, String>) FileUtils.readKeyValues(localizationFile.getAbsolutePath(), "=");
            } else {
                loaded = readTranslationFile(getTranslationPath(), lang, "UTF-8");
            }
            translations.putAll(loaded);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            System.out.println("Error trying to load translation: " + getTranslationPath() + lang);
            e.printStackTrace();
        }
    }
    
    /**
     * Reads key=value lines from a bundled resource. Lines starting with "//" and empty lines are
     * skipped. "Save=Speichern" maps "Save" to "Speichern". In "a=b=c" everything after the second
     * "=" is dropped, and a line with no "=" throws inside the try and is ignored. A repeated key
     * keeps its last value. A missing resource throws, which the caller catches and logs.
     */
    private HashMap<String, String> readTranslationFile(final String dir, final String lang, final String encoding) throws Exception {
        HashMap<String, String> translation = new HashMap<>();
        
        String path = dir + lang;
        InputStream stream;
        if ((stream = this.getClass().getResourceAsStream(path)) == null) {
            throw new Exception(" Translation resource was null: " + path);
        }
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, encoding));
        
        String english = null;
        String translated = null;
        String line;
        while (null != (line = reader.readLine())) {
            if (!line.startsWith("//") && !line.equals("")) {
                try {
                    english = line.split("=")[0];
                    translated = line.split("=")[1];
                    
                    translation.put(english, translated);
                } catch (Exception e) {
                }
            }
        }
        
        stream.close();
        reader.close();
        
        return translation;
    }
    
    /**
     * The accessible name is the untranslated key. Setting it back after setText keeps that key on
     * the label, so a later call after setLanguage looks up the same source text.
     */
    public final void localizeLabel(final JLabel label) {
        final String name = label.getAccessibleContext().getAccessibleName();
        final String translated = translate(name);
        
        label.setText(translated);
        label.getAccessibleContext().setAccessibleName(name);
    }
    
    public final void localizeButton(final JButton button) {
        final String name = button.getAccessibleContext().getAccessibleName();
        final String translated = translate(name);
        
        button.setText(translated);
        button.getAccessibleContext().setAccessibleName(name);
    }
    
    public final void localizeToggleButton(final JToggleButton button) {
        final String name = button.getAccessibleContext().getAccessibleName();
        final String translated = translate(name);
        
        button.setText(translated);
        button.getAccessibleContext().setAccessibleName(name);
    }
    
    public final void localizeMenu(final JMenu menu) {
        final String name = menu.getAccessibleContext().getAccessibleName();
        final String translated = translate(name);
        
        menu.setText(translated);
        menu.getAccessibleContext().setAccessibleName(name);
    }
    
    public final void localizeMenuItem(final JMenuItem item) {
        final String name = item.getAccessibleContext().getAccessibleName();
        final String translated = translate(name);
        
        item.setText(translated);
        item.getAccessibleContext().setAccessibleName(name);
    }
    
    /**
     * A panel has no text, so the translation goes into its component name instead.
     */
    public final void localizePanel(final JPanel panel) {
        final String name = panel.getAccessibleContext().getAccessibleName();
        final String translated = translate(name);
        
        panel.setName(translated);
        panel.getAccessibleContext().setAccessibleName(name);
    }
    
    /**
     * The tooltip key is passed in and translated on its own, apart from the label's accessible
     * name.
     */
    public final void localizeLabelWithTooltip(final JLabel label, final String tooltip) {
        localizeLabel(label);
        label.setToolTipText(translate(tooltip));
    }
    
    public final void localizeButtonWithTooltip(final JButton button, final String tooltip) {
        localizeButton(button);
        button.setToolTipText(translate(tooltip));
    }
    
    /**
     * A key that isn't in the map comes back unchanged, so untranslated text still shows.
     */
    public final String translate(final String source) {
        String result;
        if (translations.containsKey(source)) {
            result = translations.get(source);
        } else {
            return source;
        }
        return result;
    }
    
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static Localization instance;
    public static Localization getInstance() {
        if (instance == null) {
            instance = new Localization();
        }
        
        return instance;
    }
}
