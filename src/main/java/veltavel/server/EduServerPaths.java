/*
 * Builds the filesystem paths the education server uses, relative to the working directory, from a
 * language code and a world folder name. initPaths must run before the fields are read, because
 * every field except pathExternalLibraries is null until then. It ends by creating the files that
 * other code reads. Settings files are shared by all worlds, while the VeltaVel files sit inside the
 * current world folder and several carry the language in their names.
 */
package veltavel.server;

import java.io.File;

import veltavel.RuntimeSettings;
import veltavel.global.tools.Datahandler;

public abstract class EduServerPaths {

    public String pathEduMainDirectory; //In SP: ./saves/  //In MP: ../worlds/
    public String pathServerWizardFile;
    public String pathMapEduSettingsFile;
    public String pathSavedMaps;
    public String pathTmpWorld;
    public String pathMapEduSettings;
    public String pathTmpWorldEduSettingsFolder;
    public String pathMapNoteLocationsFile;
    public String pathMapNoteSettingsFile;
    public String pathMapHomeBlockDataFile;
    public String pathMapSignLocationsFile;
    public String pathMapGeneralTeleportLocationsFile;
    public String pathMapTeleportLocationsFile;
    public String pathMapAllowedTeleports;
    public String pathTipFile;
    public String pathBannedCommandsFile;
    public String pathAllowedStudentCommandsFile;
    public String pathMapTexturesFile;
    public String pathServerProperties;
    public String pathWorldEditFile;
    /**
     * Canonical path of the working directory with a trailing slash. It stays null if resolving it
     * fails.
     */
    public String pathCurrentDir;
    public String pathTeleportSettings;

    /**
     *
     * @param lang Language
     * @param isMultiplayer
     * @param worldFolderName This is map folder name
     */
    public void initPaths(String lang, boolean isMultiplayer, String worldFolderName){
        String basePath = "../";
        // basePath follows RuntimeSettings.isMP(), while the worlds or saves choice follows the
        // isMultiplayer argument, so the two are decided separately. Example: in multiplayer with
        // world "class1", the VeltaVel folder is "../worlds/class1/VeltaVel/".
        if(RuntimeSettings.isMP()){ basePath = "../";} else{basePath="./";}
        pathMapEduSettingsFile = "EduWorldSettings.ini";
        pathEduMainDirectory = basePath+(isMultiplayer ? "worlds/" : "saves/");
        pathServerWizardFile = basePath+"settings/serverwizardsettings.ini";
        pathWorldEditFile = basePath+"settings/worldedit.ini";
        pathTmpWorld = pathEduMainDirectory+worldFolderName;
        pathSavedMaps = pathEduMainDirectory+"savedworlds";
        pathMapEduSettings = pathTmpWorld + "/" + pathMapEduSettingsFile;
        pathMapInfoFile = pathTmpWorld + "/" + "EduMapInfo.ini";
        pathBannedCommandsFile = basePath+"settings/bannedservercommands.txt";
        pathAllowedStudentCommandsFile = basePath+"settings/allowedstudentcommands.txt";
        pathTmpWorldEduSettingsFolder = pathTmpWorld+"/VeltaVel/";
        pathMapTexturesFile = pathTmpWorldEduSettingsFolder+"textures.zip";
        // Language-specific files put the code before the extension. With lang "en" this gives
        // "infoLocations_en.ini".
        pathMapNoteLocationsFile = pathTmpWorldEduSettingsFolder + "infoLocations_"+lang+".ini";
        pathMapSignLocationsFile = pathTmpWorldEduSettingsFolder + "signLocations_"+lang+".ini";
        pathMapNoteSettingsFile = pathTmpWorldEduSettingsFolder + "infoSettings.ini";
        // Fixed path that does not depend on basePath.
        pathDebugWritingFile = "../../debug/server.log";
        pathMapQuestionLocationsFile = pathTmpWorldEduSettingsFolder + "questionLocations_"+lang+".ini";
        pathQuizzesDatabase = pathTmpWorldEduSettingsFolder + "quizzes_"+lang+".csv";
        pathMapLogFile = pathTmpWorldEduSettingsFolder + "log.csv";
        pathTipFile = pathTmpWorldEduSettingsFolder + "tips_"+lang+".txt";
        pathMapTeleportLocationsFile = pathTmpWorldEduSettingsFolder + "teleportlocations_"+lang+".ini";
        pathMapGeneralTeleportLocationsFile = pathTmpWorldEduSettingsFolder + "teleportlocations.ini";
        pathMapAllowedTeleports = pathTmpWorldEduSettingsFolder + "allowedteleports.ini";
        pathTeleportSettings = pathTmpWorldEduSettingsFolder + "teleportsettings.ini";

        // Plain relative name, resolved against the working directory.
        pathServerProperties = "server.properties";
        fileServerToolJar = "ServerWizard.jar";
        try{
            pathCurrentDir = new File(".").getCanonicalPath()+"/";
        } catch(Exception e){System.out.println("Error getting path to current directory: "+e); }

        // Called last so that every path it creates has already been set.
        createRequiredFiles();
    }

    /**
     * Creates each listed file through Datahandler.createFile. The world settings, map info and
     * textures files are not among them.
     */
    private void createRequiredFiles(){
        Datahandler.createFile(pathTeleportSettings);
        Datahandler.createFile(pathMapAllowedTeleports);
        Datahandler.createFile(pathMapGeneralTeleportLocationsFile);
        Datahandler.createFile(pathMapTeleportLocationsFile);
        Datahandler.createFile(pathTipFile);
        Datahandler.createFile(pathMapLogFile);
        Datahandler.createFile(pathMapQuestionLocationsFile);
        Datahandler.createFile(pathQuizzesDatabase);
        Datahandler.createFile(pathMapNoteSettingsFile);
        Datahandler.createFile(pathMapNoteLocationsFile);
        Datahandler.createFile(pathMapSignLocationsFile);
        Datahandler.createFile(pathBannedCommandsFile);
        Datahandler.createFile(pathAllowedStudentCommandsFile);
    }

    public void setPathToCurrentWorld(String path){

    }

    /**
     * The only path with an initial value, and initPaths never changes it.
     */
    public String pathExternalLibraries = "./lib/";
    public String pathDebugWritingFile;
    public String pathMapInfoFile;
    public String pathMapQuestionLocationsFile;
    public String pathQuizzesDatabase;
    public String pathMapLogFile;
    public String fileServerToolJar;
}
