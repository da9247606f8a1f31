/*
 * Installs the launcher, servertool and library archives that are bundled as classpath resources
 * into an install directory, and also writes language settings and desktop shortcuts. Each install
 * step first copies a resource zip to disk with extractResource. It then unpacks the zip into the
 * folder that holds it with extractToParent or unzipArchive, which deletes the zip afterwards.
 * Shortcuts are built in an edutmp folder under the install path: a template jar is copied out,
 * the install path is written into an edupath.ini, and that ini is added into the jar. The public
 * install methods report progress through an InstallerController and turn errors into status
 * messages instead of throwing.
 */
package app.installer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import veltavel.global.localization.Localization;
import veltavel.global.localization.language.Language;
import veltavel.global.tools.Datahandler;
import veltavel.global.util.FileUtils;
import veltavel.global.util.OsType;

/**
 * Class LauncherInstaller
 * Installs all necessary files to run MinecraftEdu Launcher, Minecraft and Servertool
 */

public final class LauncherInstaller
{

    /**
     * Platform separator from the system property; many paths below join it with fixed sub-paths
     * that already contain forward slashes.
     */
    private static String separator = System.getProperty("file.separator");

    public LauncherInstaller()
    {
    }

    /**
     * Returns true only when path is a non-empty directory whose direct children include an entry
     * named exactly "startlauncher.jar". Subfolders are not searched and the match is
     * case-sensitive. A missing path or a plain file fails the isDirectory test first, so list()
     * is never reached for it.
     */
    public static boolean isLauncherPresent(File path)
    {
        if (path.isDirectory() && path.exists() && path.list().length > 0)
        {
            File[] files = path.listFiles();
            int count = files.length;

            for (int i = 0; i < count; ++i)
            {
                File file = files[i];

                if (file.getName().equals("startlauncher.jar"))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @param sourceDir      from dir
     * @param destinationDir to dir
     * @throws IOException
     */
    public static void copyExcludingBackups(File sourceDir, File destinationDir) throws IOException
    {
        // The exclusions are full path strings built from sourceDir, so a sourceDir of /opt/edu
        // excludes /opt/edu/backups and /opt/edu/downloads; how they are matched is left to
        // FileUtils.copyExcluding.
        List excludingDirs = new ArrayList();
        excludingDirs.add(sourceDir + separator + "backups");
        excludingDirs.add(sourceDir + separator + "downloads");

        FileUtils.copyExcluding(sourceDir, destinationDir, excludingDirs);
    }


    /**
     * Writes the language code into three ini files, creating each one and its parent folders
     * empty when missing, so iniSet always has a file to update. options.txt is not created
     * here: it is read as ":"-separated pairs, and its "lang" is set to the code, "_" and the
     * language's country, so code "xx" with country "YY" gives "xx_YY". The cast when
     * writing it back needs readKeyValues to have returned a HashMap at runtime, or a
     * ClassCastException is thrown.
     */
    public static void setLanguage(File installPath, String language) throws IOException
    {

        if (language.equals("en"))   // english is the default, nothing to change
        {
            return;
        }

        // Set launcher language
        File launcherSettings = new File(installPath.getAbsolutePath() + separator + "launcher_res/settings/launchersettings.ini");
        if (!launcherSettings.exists())
        {
            launcherSettings.getParentFile().mkdirs();
            launcherSettings.createNewFile();
        }
        Datahandler.iniSet(launcherSettings.getAbsolutePath(), "language", language);

        // Setup default Minecraft settings
        File mcSettings = new File(installPath.getAbsolutePath() + separator + "minecraft/minecraftedusettings.ini");
        if (!mcSettings.exists())
        {
            mcSettings.getParentFile().mkdirs();
            mcSettings.createNewFile();
        }
        Datahandler.iniSet(mcSettings.getAbsolutePath(), "lang", language);
        System.out.println(mcSettings.getAbsolutePath());


        // Setup server settings
        File serverSettings = new File(installPath.getAbsolutePath() + separator + "servertool/settings/serverwizardsettings.ini");
        if (!serverSettings.exists())
        {
            serverSettings.getParentFile().mkdirs();
            serverSettings.createNewFile();
        }
        Datahandler.iniSet(serverSettings.getAbsolutePath(), "language", language);

        // look up the short code of the selected language
        Language currentLanguage = Localization.getInstance().findLanguage(language);

        System.out.println("getlanguageshort: " + currentLanguage.getCountry());

        // Update the language in the Minecraft options
        Map<String, String> mcOptions = FileUtils.readKeyValues(installPath.getAbsolutePath() + separator + "minecraft/options.txt", ":");
        System.out.println("languagetomcoptions: " + language + "_" + currentLanguage.getCountry());
        mcOptions.put("lang", language + "_" + currentLanguage.getCountry());

        FileUtils.writeKeyValues(installPath.getAbsolutePath() + separator + "minecraft/options.txt", (HashMap<String, String>) mcOptions, ":");

    }

    /**
     * Extracts the bundled launcher archive into the install path.
     */
    public final void installLauncher(File path, InstallerController controller)
    {
        try
        {
            // Progress moves through fixed steps: 6 and 7 here, 8 and 9 for the servertool and 10
            // for the shortcut, so the controller sees rising values when the steps are called in
            // that order.
            controller.setProgress(6);

            // The resource is written as launcher.zip inside the install path and unpacked into
            // that same folder; unzipArchive then deletes the zip, so only the extracted files
            // remain.
            File launcherZip = new File(path.getAbsolutePath() + separator + "launcher.zip");

            launcherZip.getParentFile().mkdirs();

            extractResource("/install_res/launcher.zip", launcherZip);
            controller.setProgress(7);
            extractToParent(launcherZip);
        } catch (Exception e)
        {

            // Any failure, including a missing resource, ends here as a status message and a stack
            // trace; the method returns normally, so the caller gets no signal that the install
            // failed.
            controller.showStatus("Error: " + e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Extracts the bundled servertool archive into the servertool folder.
     */
    public final void installServertool(File path, InstallerController controller)
    {

        try
        {
            controller.setProgress(8);

            // The zip is placed in a servertool subfolder so that extractToParent unpacks it there
            // rather than into the install root.
            File servertoolZip = new File(path.getAbsolutePath() + separator + "servertool" + separator + "servertool.zip");

            servertoolZip.getParentFile().mkdirs();

            extractResource("/install_res/servertool.zip", servertoolZip);
            controller.setProgress(9);
            extractToParent(servertoolZip);


        } catch (Exception e)
        {
            controller.showStatus("Error: " + e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Creates a desktop shortcut for launcher.
     * If operating system is windows, .lnk is used.
     * If operating system is mac, .app package is used.
     * For other operating systems jar file is copied to the desktop.
     */
    public final void createShortcut(File path, InstallerController controller)
    {

        try
        {
            // detect returns an int. 0 and 2 have their own handling, while 1, 3 and 4 all put a
            // jar shortcut on the desktop. Any other value matches no case, so no shortcut is made
            // and progress is not set.
            switch (OsType.detect())
            {


                case 0: // windows
                    controller.setProgress(10);

                    try
                    {
                        System.out.println("Creating windows .lnk shortcut...");
                        File tmpDir = tempDirectory(path);

                        // The lnk.zip resource is saved under a jar name and unpacked into the
                        // temp folder. The script started next is given by a relative name, so it
                        // is looked up in that temp folder, the working directory passed to exec.
                        extractResource("/install_res/lnk.zip", new File(tmpDir + separator + "MinecraftEdu.jar"));
                        extractToParent(new File(tmpDir + separator + "MinecraftEdu.jar"));

                        // exec starts the script and passes the install path in quotes as its
                        // argument; the temp folder is deleted only once the script has finished
                        // with its files.
                        Runtime.getRuntime().exec("wscript.exe edu_win_shortcut.vbs \"" + path + "\"", null, tmpDir).waitFor();

                        deleteRecursively(tmpDir);
                    } catch (Exception e)
                    {
                        // Only the message is kept in the new exception, so the outer handler
                        // shows this wrapper's stack frames rather than those of the original
                        // error.
                        throw new Exception("Error creating shortcut link: " + e.getMessage());
                    }


                    break;

                case 2: // mac

                    controller.setProgress(10);

                    // remove old shortcuts if necessary
                    deleteRecursively(new File(path.getAbsolutePath() + separator + "mac"));

                    System.out.println("Creating desktop .app file...");

                    File tmpDir = tempDirectory(path);


                    // copy jar launcher to temp dir
                    File tmpJar = new File(tmpDir.getAbsolutePath() + separator + "MinecraftEdu.jar");
                    // The jar that already holds edupath.ini is built first, because it is later
                    // copied into the bundle as a finished file.
                    createDesktopJarLink(tmpJar, path);

                    // extract apple stub app with jar link to temp dir
                    extractResource("/install_res/app.zip", new File(tmpDir.getAbsolutePath() + separator + "app_tmp.zip"));
                    // addFilesToZip below needs app_shortcut.zip to already exist, so it has to be
                    // one of the entries unpacked from app.zip into the temp folder.
                    extractToParent(new File(tmpDir + separator + "app_tmp.zip"));

                    // The jar is added under the bundle's Contents/Resources/Java/ path, so the
                    // entry becomes "MinecraftEdu
                    // Launcher.app/Contents/Resources/Java/MinecraftEdu.jar".
                    addFilesToZip(new File(tmpDir + separator + "app_shortcut.zip"), new File[]{tmpJar}, "MinecraftEdu Launcher.app/Contents/Resources/Java/");

                    // Unpacking into /Applications also deletes app_shortcut.zip from the temp
                    // folder, and it throws if /Applications does not exist.
                    unzipArchive(new File(tmpDir + separator + "app_shortcut.zip"), new File("/Applications/"));

                    try
                    {
                        // Set stub as executable
                        new File("/Applications/MinecraftEdu Launcher.app/Contents/MacOS/JavaApplicationStub").setExecutable(true);
                    } catch (Exception e)
                    {
                        System.out.println("Could not set file to executable: " + e.getMessage());
                    }

                    deleteRecursively(tmpDir);


                    break;

                case 1:
                    controller.setProgress(10);
                    createUnixShortcut(path);


                    break;

                case 3:

                    controller.setProgress(10);
                    createUnixShortcut(path);

                    break;

                case 4:

                    controller.setProgress(10);
                    createUnixShortcut(path);

                    break;

            }

        } catch (Exception e)
        {
            controller.showStatus("Error creating shortcut: " + e.getMessage());
            // Each stack frame is sent to the controller as its own status line, so the user sees
            // where the failure happened.
            for (StackTraceElement traceElement : e.getStackTrace())
            {
                controller.showStatus("line " + traceElement.getLineNumber() + " in " + traceElement.getClassName() + ":" + traceElement.getMethodName() + " in file: " + traceElement.getFileName());
            }
        }
    }

    /**
     * Every call builds the same edutmp path under the install path, which is how the shortcut
     * code and createDesktopJarLink share one folder. The folder is not created here; it appears
     * when extractResource calls mkdirs for a file inside it.
     */
    private static File tempDirectory(File path)
    {
        return new File(path.getAbsolutePath() + separator + "/edutmp/");
    }

    private void createUnixShortcut(File path) throws Exception
    {
        try
        {
            System.out.println("Generating shortcut jar for unix / linux systems...");

            File tmpDir = tempDirectory(path);

            // build the jar launcher in the temp dir
            File tmpJar = new File(tmpDir.getAbsolutePath() + separator + "MinecraftEdu.jar");
            createDesktopJarLink(tmpJar, path);

            // copyFile throws if user.home has no Desktop folder; that error is then wrapped with
            // only its message kept.
            copyFile(tmpJar, new File(System.getProperty("user.home") + "/Desktop/MinecraftEdu.jar"));
            deleteRecursively(tempDirectory(path));

        } catch (Exception e)
        {
            e.printStackTrace();
            throw new Exception("Error generating shortcut jar file: " + e.getMessage());
        }
    }

    /**
     * Generates the MinecraftEdu.jar shortcut that points to the install path
     *
     * @param shortcutPath jar file to create
     * @param mcedupath    install path stored in the jar
     */
    private void createDesktopJarLink(File shortcutPath, File mcedupath) throws Exception
    {

        try
        {

            System.out.println("Creating desktop jar link to: " + shortcutPath);
            // Extract jar template launcher
            extractResource("/install_res/jar.jar", shortcutPath);

            // Extract edu path tmp file
            File tmpFile = new File(tempDirectory(mcedupath) + separator + "edupath.ini");
            tmpFile.createNewFile();

            // set edutmp contents
            String contents = mcedupath.getAbsolutePath();
            if (tmpFile == null)
            {
                throw new IllegalArgumentException("File should not be null.");
            }
            if (!tmpFile.exists())
            {
                throw new FileNotFoundException("File does not exist: " + tmpFile);
            }
            if (!tmpFile.isFile())
            {
                throw new IllegalArgumentException("Should not be a directory: " + tmpFile);
            }
            if (!tmpFile.canWrite())
            {
                throw new IllegalArgumentException("File cannot be written: " + tmpFile);
            }
            // FileWriter truncates the file, so a leftover ini from an earlier run ends up holding
            // only the absolute install path, for example /home/u/edu, in the platform's default
            // encoding.
            Writer output = new BufferedWriter(new FileWriter(tmpFile));
            try
            {
                output.write(contents);
            } finally
            {
                output.close();
            }

            // With this prefix the new jar entry is named desktoplauncher/edupath.ini.
            addFilesToZip(shortcutPath, new File[]{tmpFile}, "desktoplauncher/");


        } catch (Exception e)
        {
            throw new Exception("Error generating shortcut jar: " + e.getMessage());
        }
    }

    /**
     * Recursively deletes given file, or if file is a directory, all files inside a directory.
     *
     * @param file File to delete
     */
    private void deleteRecursively(File file)
    {

        if (file == null)
        {
            return;
        }

        if (file.exists())
        {
            File[] filesArray;

            filesArray = file.listFiles();

            for (File child : filesArray)
            {
                if (child.isDirectory())
                {
                    deleteRecursively(child);
                    child.delete();
                } else
                {
                    child.delete();

                }
            }
            file.delete();
        }
    }

    /**
     * Copies file from source to destination
     *
     * @param src  source file
     * @param dest destination file
     * @throws IOException
     */
    private static void copyFile(File src, File dest) throws IOException
    {
        if (!src.exists())
        {
            throw new FileNotFoundException("Source file does not exist: " + src);
        }

        if (!dest.getParentFile().exists())
        {
            throw new FileNotFoundException("Destination path does not exist: " + dest.getParentFile());
        }

        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest))
        {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Add files to a zip archive
     *
     * @param zipFile    zip file
     * @param files      array of files to add to zip archive
     * @param targetPath path inside the archive to add the files under
     * @throws IOException
     */
    private static void addFilesToZip(File zipFile, File files[], String targetPath) throws IOException
    {
        if (!zipFile.exists())
        {
            throw new FileNotFoundException("Could not find zip archive where to add files into: " + zipFile.getAbsolutePath());
        }

        // createTempFile makes an empty file to reserve a unique name; it is deleted at once so
        // that renameTo can move the archive onto that name.
        File tempFile = File.createTempFile(zipFile.getName(), null);
        // Delete temp file if it exists
        tempFile.delete();

        boolean renameOk = zipFile.renameTo(tempFile);
        // renameTo can fail, for example when the temp folder is on another file system, so a
        // second temp name is tried in the working directory before giving up.
        if (!renameOk)
        {
            // retry with a temp file in the working directory
            tempFile = File.createTempFile(zipFile.getName(), null, new File(System.getProperty("user.dir")));
            // Delete temp file if it exists
            tempFile.delete();
            renameOk = zipFile.renameTo(tempFile);

            if (!renameOk)
            {
                throw new RuntimeException("could not rename the file " + zipFile.getAbsolutePath() + " to " + tempFile.getAbsolutePath());
            }
        }
        byte[] buf = new byte[1024];

        ZipInputStream zin = new ZipInputStream(new FileInputStream(tempFile));
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));


        ZipEntry entry = zin.getNextEntry();
        while (entry != null)
        {
            String name = entry.getName();
            // Matching is on exact full entry name against a file's bare name, so an old entry
            // "edupath.ini" is dropped when a file named edupath.ini is being added.
            boolean notInFiles = true;
            for (File file : files)
            {
                if (file.getName().equals(name))
                {
                    notInFiles = false;
                    break;
                }
            }
            if (notInFiles)
            {
                // Add ZIP entry to output stream.
                out.putNextEntry(new ZipEntry(name));
                // Transfer bytes from the ZIP file to the output file
                System.out.println("EDUDEBUG: Adding zip entry: " + targetPath + name + " to zip archive: " + zipFile.getAbsolutePath());
                int len;
                while ((len = zin.read(buf)) > 0)
                {
                    out.write(buf, 0, len);
                }
            }
            entry = zin.getNextEntry();
        }
        // Close the streams
        zin.close();
        // Compress the files
        for (int i = 0; i < files.length; i++)
        {
            InputStream in = new FileInputStream(files[i]);
            // Add ZIP entry to output stream.
            out.putNextEntry(new ZipEntry(targetPath + files[i].getName()));
            System.out.println("EDUDEBUG: compressing entry: " + targetPath + files[i].getName());
            // Transfer bytes from the file to the ZIP file
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
            // Complete the entry
            out.closeEntry();
            in.close();
        }
        // Complete the ZIP file
        out.close();
        // The renamed original is removed only once the new archive has been fully written; if an
        // exception occurs before this, the temp file is left behind.
        tempFile.delete();
    }

    /**
     * Unzips given archive file to path and deletes the archive
     *
     * @param archive zip archive
     * @param topath  target destination path
     * @return always true
     * @throws IOException
     */
    private static boolean unzipArchive(File archive, File topath) throws IOException
    {

        if (!topath.exists())
        {
            System.out.println("Destination folder does not exist: " + topath);
            throw new IOException("Destination folder does not exist!");
        }

        ZipFile zipfile = new ZipFile(archive);
        Enumeration entries = zipfile.entries();
        while (entries.hasMoreElements())
        {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            final File destinationFilePath = new File(topath.getAbsolutePath(), entry.getName());

            destinationFilePath.getParentFile().mkdirs();
            if (!entry.isDirectory())
            {
                BufferedInputStream bis = new BufferedInputStream(zipfile.getInputStream(entry));
                int len;
                byte buffer[] = new byte[1024];
                FileOutputStream fos = new FileOutputStream(destinationFilePath);
                BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);

                while ((len = bis.read(buffer, 0, 1024)) != -1)
                {
                    bos.write(buffer, 0, len);
                }
                bos.flush();

                bos.close();

                bis.close();
            }
        }
        // close zip to delete it afterwards
        zipfile.close();

        try
        {
            archive.delete();
        } catch (Exception e)
        {
            System.out.println("Error deleting zip file: " + entries);
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Extracts zip archive to same path as the archive
     *
     * @param archive zip archive file
     * @return true if successful
     * @throws IOException
     */
    private boolean extractToParent(File archive) throws IOException
    {
        // The archive's own folder must exist because the archive is in it, so for example
        // /x/servertool/servertool.zip unpacks into /x/servertool and the zip is removed.
        return unzipArchive(archive, archive.getParentFile());
    }


    /**
     * Copies a classpath resource to the given file
     *
     * @param resourcePath resource path
     * @param topath       target file
     * @throws IOException
     */
    private void extractResource(String resourcePath, File topath) throws IOException
    {
        if (!topath.exists())
        {
            topath.getParentFile().mkdirs();
            topath.createNewFile();
        }

        // A missing resource gives a null stream, which the read fails on; both streams are closed.
        try (InputStream in = this.getClass().getResourceAsStream(resourcePath); OutputStream out = new FileOutputStream(topath.getAbsolutePath()))
        {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Install clean forge libraries
     */
    public final void installForgeLibs(String installPath, InstallerController controller){
        try{
            File clientLibsZip = new File(installPath+"/minecraft/lib/forge_libs.zip");
            File serverLibsZip = new File(installPath+"/servertool/server/lib/forge_libs.zip");

            extractResource("/install_res/forge_libs.zip", clientLibsZip);
            extractResource("/install_res/forge_libs.zip", serverLibsZip);

            unzipArchive(clientLibsZip, new File(installPath+"/minecraft/lib/"));
            unzipArchive(serverLibsZip, new File(installPath+"/servertool/server/lib/"));
        }catch(Exception e){
            controller.showStatus("Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

}
