/*
 * Static helpers for the education server. They check student and banned commands by prefix
 * against text files, and decide whether a non-operator may dig or place a block by reading marker
 * blocks in the world column at the target x and z. They also set every online player's game mode
 * and show or hide a player from the others. The rest are desktop utilities: opening a URL,
 * launching a jar, a teacher password dialog and a debug log that takes over System.out. Settings
 * file paths are looked up through EduServerSettings.getS() on each call, and nothing is cached
 * between calls. Refused digs always go through sendBlockBackToPlayer, while refused placements
 * only return false.
 */
package veltavel.server;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import veltavel.Blocks;
import veltavel.RuntimeSettings;
import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;
import veltavel.common.EduEnums;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.Debug;
import veltavel.global.tools.MessageBox;

import net.minecraft.server.MinecraftServer;

import unnamed.ace;
import unnamed.aqz;
import unnamed.bv;
import unnamed.cv;
import unnamed.di;
import unnamed.ef;
import unnamed.ey;
import unnamed.ff;
import unnamed.fz;
import unnamed.gg;
import unnamed.hn;
import unnamed.js;
import unnamed.jv;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class EduServerFunctions {

    /**
     * Reads the allowed-commands file on every call and grants the command when it begins with any
     * listed line. Matching is by prefix, so a line "tp" also allows "tpall ...", and a listed
     * line that is empty would match every command.
     */
    public static boolean isCommandAllowedForStudents(String command){
        ArrayList allowedCommands = (ArrayList) Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathAllowedStudentCommandsFile);
        for(Object cmd : allowedCommands){
            String line = cmd.toString();
            if(command.startsWith(line)){
                return true;
            }
        }
        return false;
    }

    /**
     * Same prefix test as isCommandAllowedForStudents but against the banned-commands file, where
     * true means banned. The file is read again on each call, so edits apply to the next command
     * checked.
     */
    public static boolean isCommandBanned(String command){
        ArrayList bannedCommands = (ArrayList) Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathBannedCommandsFile);
        for(Object cmd : bannedCommands){
            String line = cmd.toString();
            if(command.startsWith(line)){
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the player what they received (the translated name and the stack size from item.b). It
     * then adds the item to the inventory if a free slot exists, and otherwise hands it to
     * player.b instead.
     */
    public static void giveItemToUser(uf player, ye item){
        boolean inventoryFull = false;
        // The scan stops at the first null slot. inventoryFull ends true only when every slot in
        // bn.a is non-null, and stays false for an empty array.
        for (int i = 0; i < player.bn.a.length; i++) {
            if(player.bn.a[i] == null){ inventoryFull=false; break;
            } else {
                inventoryFull = true;
            }
        }
        bv tr = bv.a();
        // The translation key is the item's a() value plus ".name", looked up through the bv
        // translator.
        String translatedItem = tr.a(item.a()+".name");
        player.a(cv.d(tr.a("EduServerFunctions.youWereGiven")+" "+"§2"+translatedItem+" (" + item.b + ")"));
        if(!inventoryFull){ player.bn.a(item); }
        else { player.b(item); }
    }

    /**
     * For each file-to-class-name entry, it first checks whether the class already resolves, and
     * adds the file to the system classpath only if Class.forName throws. Failures are printed
     * rather than thrown, so one bad entry does not stop the remaining ones.
     */
    public static void loadExternalClassesToClasspath(HashMap<File,String> files){
        String className = "";
        boolean loadOK = false;
        for (Map.Entry<File,String> entry : files.entrySet()) {
            loadOK = false;
            File file = entry.getKey();
            className = entry.getValue();
            try{
                 Class.forName(className);
                 loadOK = true;
            } catch(Exception e){
                try{
                    // A missing file is turned into an exception so that it reaches the same error
                    // print as a failed classpath addition.
                    if(!file.exists()){throw new IOException("File does not exist: "+file.getAbsolutePath());}
                    // Success here only means the URL was added. The class is not resolved again
                    // to confirm it.
                    if(addURLToClasspath(file.toURI().toURL())){
                        System.out.println("Loaded class "+entry.getKey().getAbsolutePath()+" manually.");
                    } else {throw new Exception("Could not load class!");}
                } catch(Exception ex){
                    System.out.println("Error loading class "+entry.getKey().getAbsolutePath()+" to classpath. Error: "+ex.getMessage());
                }
            }
            // loadOK is reset at the start of each iteration, so this message reflects only the
            // current entry.
            if(loadOK){
                System.out.println("Class "+entry.getValue()+" has already been loaded to classpath succesfully. Sweet!");
            }
        }

    }

    /**
     * Calls the protected URLClassLoader.addURL through reflection on the system class loader. The
     * cast requires the system loader to be a URLClassLoader, and otherwise a ClassCastException
     * leaves the method and is caught by loadExternalClassesToClasspath. The method returns true
     * whenever no exception occurs.
     */
    private static boolean addURLToClasspath(URL file) throws Exception{
        URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
        Class sysclass = URLClassLoader.class;
        Method method = sysclass.getDeclaredMethod("addURL", new Class[]{URL.class});
        // setAccessible is needed because addURL is protected and cannot be called directly from
        // this class.
        method.setAccessible(true);
        method.invoke(sysloader, new Object[]{file});
        return true;
    }


    /**
     * Changing game mode for everyone
     */
    public static void changeGamemodeForEveryone(MinecraftServer minecraftServer, ace gameType){
        // The server-wide mode is applied before the player count check, so it changes even when
        // nobody is online.
        minecraftServer.a(gameType);
        if(minecraftServer.eduGetServerConfigManager().eduGetPlayerEntityList().size() < 1){return;}

        List players = minecraftServer.eduGetServerConfigManager().eduGetPlayerEntityList();
                for(Object player : players){
                    jv sourcePlayer = (jv) player;
                    // Each online player gets the mode on their item-in-world manager. Each is
                    // also sent an ef packet, built from 3 and the mode's a() value, through the
                    // player's field a.
                    sourcePlayer.eduGetItemInWorldManager().a(gameType);
                    sourcePlayer.a.b(new ef(3, gameType.a()));
                }

    }

    /**
     * This method is used to check if player is allowed to dig somewhere.
     * If return is false, then player is not allowed to dig.
     * @return If true, then player is allowed to dig.
     */
    public static boolean checkIfCanDigHere(jv player, int x, int y, int z){
        // Operators bypass every check below, including freezing.
        if(player.b_5.eduGetServerConfigManager().eduIsOp(player.getName())) return true;
        // Freezing blocks digging only in multiplayer. The refusal resends the block to the player
        // before returning.
        if(RuntimeSettings.isMP() && player.playerabilities.isFreezed){ sendBlockBackToPlayer(player,x,y,z); return false;}
        js worldserver = player.b_5.getWorldManager(player.ar);
        int blockID = worldserver.a(x, y, z);
        // Any block id listed in EduEnums.EDU_ADMIN_BLOCKS can never be dug by a non-operator.
        for(int disAllowed : EduEnums.EDU_ADMIN_BLOCKS){
            if(blockID == disAllowed){
                sendBlockBackToPlayer(player,x,y,z);
                return false;
            }
        }
        int highestMarker = 0;
        // Scans the whole column from -64 up to MAP_HEIGHT, and a border block anywhere in it
        // refuses the dig. Among allow and disallow markers at or below y, the last one seen,
        // which is the highest, is kept in highestMarker. Example: allow at y=10 and disallow at
        // y=20; digging at y=25 keeps disallow and is refused, while digging at y=15 keeps allow.
        for (int i = -64; i < EduEnums.MAP_HEIGHT; i++) {

            if(worldserver.a(x, i, z) == Blocks.blockBorder.cF){
                sendBlockBackToPlayer(player,x,y,z);
                return false;
            }

            if(i <= y){
                if(worldserver.a(x,i,z) == Blocks.blockBuildAllow.cF){
                    highestMarker = Blocks.blockBuildAllow.cF;
                } else if(worldserver.a(x,i,z) == Blocks.blockBuildDisallow.cF){
                    highestMarker = Blocks.blockBuildDisallow.cF;
                }
            }
        }
        //If world student build is disabled, then we have to check if we can build something.
        //If build allow block was not found, then we will not allow player to dig.
        if(RuntimeSettings.isMP() && EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()){
            if(highestMarker == Blocks.blockBuildAllow.cF){
                 return true;
            } else {
                sendBlockBackToPlayer(player,x,y,z);
                return false;
            }
        }
        else if(highestMarker == Blocks.blockBuildDisallow.cF){
            // Outside the build-disabled case, digging is allowed unless the highest marker at or
            // below y is a disallow block. A column without markers allows it.
            sendBlockBackToPlayer(player,x,y,z);
            return false;
        }
        return true;
    }

    /**
     * Decides whether a non-operator may place at x,y,z, using the nearest marker at or below y
     * and a border block at or above y. Unlike the dig check, it also refuses a frozen player in
     * single player, and it never resends blocks to the client.
     */
    public static boolean checkIfCanPlaceHere(jv player, int x, int y, int z){
        if(player.b_5.eduGetServerConfigManager().eduIsOp(player.getName())) return true;
        if(player.playerabilities.isFreezed){ return false; }
        js worldserver = player.b_5.getWorldManager(player.ar);
        boolean stopFor = false;
        int id = 0;
        // Walks down from y and stops at the first allow, disallow or border block. The nearest
        // marker below therefore wins, not the highest in the column as in the dig check.
        for (int scanY = y; scanY > -64; scanY--) {

            if(worldserver.a(x,scanY,z) == Blocks.blockBuildAllow.cF || worldserver.a(x,scanY,z) == Blocks.blockBuildDisallow.cF || worldserver.a(x,scanY,z) == Blocks.blockBorder.cF) {
               id =  worldserver.a(x,scanY,z);
                stopFor = true;
            }
            if(stopFor) break;
        }

        // Searches from y up to MAP_HEIGHT for a border block, whatever the walk down found; a
        // border above wins over the marker below.
        stopFor = false;
        for (int scanY = y; scanY < EduEnums.MAP_HEIGHT; scanY++) {

            if(worldserver.a(x,scanY,z) == Blocks.blockBorder.cF) {
                id =  worldserver.a(x,scanY,z);
                stopFor = true;
            }
            if(stopFor) break;
        }

        // A position currently holding the id yc.aw.cv always refuses placement.
        if(worldserver.a(x,y,z) == yc.aw.cv) return false;

        // Example: the nearest marker below is a disallow block at y=40 and placing is at y=50, so
        // id is disallow and placement is refused. A nearest allow marker with no border above
        // returns true whatever the world settings are.
        if(id == Blocks.blockBuildDisallow.cF || id == Blocks.blockBorder.cF ) return false;
        if(id == Blocks.blockBuildAllow.cF) return true;

        // Only reached with id still 0, meaning no marker below and no border above. Placement is
        // then refused when student building is disabled in multiplayer, and allowed otherwise.
        if(RuntimeSettings.isMP() && EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()){
            if(id == Blocks.blockBuildAllow.cF){
                return true;
            } else {
                return false;
            }
        }
        return true;

    }

    /**
     * This method sends player block that he/she cannot dig back to player.
     * It contains packet changes for block and for sign.
     */
    private static void sendBlockBackToPlayer(jv player, int x, int y, int z){
        // Sends a gg packet built from the position and the player's world, then the translated
        // cannot-dig message.
        js worldserver = player.b_5.getWorldManager(player.ar);
        boolean isSign = false;
                                            // The block id is read through player.q. A match with
                                            // aqz.aI or aqz.aN marks the block as a sign, whose
                                            // text is also sent back.
                                            if(player.q.a(x,y,z) == aqz.aI.cF || player.q.a(x,y,z) == aqz.aN.cF){
                                                isSign = true;
                                            }
                                            String cannotBuildMsg = bv.a().a("NetServerHandler.CannotDig");
                                            player.a.b(new gg(x, y, z, worldserver));
                                            player.a(cannotBuildMsg);
                                            if(isSign){
                                                // The fz packet carries the sign text and its
                                                // bigSign size, both taken from EduServerSignHelper
                                                // for this position.
                                                ey signPacket = new fz(x, y, z, EduServerSignHelper.getSignData(x,y,z));
                                                ((fz) signPacket).bigSign = EduServerSignHelper.getSignSize(x,y,z);
                                                player.a.b(signPacket);
                                                Debug.addDebugMessage(Debug.TYPE_SIGN,"Sending sign data back to player from position "+x+"."+y+"."+z+" and sign was big: "+EduServerSignHelper.getSignData(x,y,z));
                                            }
    }

    /**
     * Opens a URL in the desktop browser, and a null URL is ignored. Every failure (no Desktop, no
     * BROWSE action, a malformed URI or a browse error) shows an error dialog that contains the
     * URL so it can be opened by hand.
     */
    public static void openURL(String url){
        if(url == null){ return;}
        if(!Desktop.isDesktopSupported()){
            MessageBox.error("Desktop is not supported. Cannot open URL.", "You can open your browser and manually go to address here: "+url);
            return;
        }
                Desktop desktop = Desktop.getDesktop();
                if(!desktop.isSupported(Desktop.Action.BROWSE)){
                    MessageBox.error("Desktop browse is not supported. Cannot open URL.", "You can open your browser and manually go to address here: "+url);
                    return;
                }
                try{
                    URI uri = new URI(url);
                    desktop.browse(uri);
        } catch(Exception e){
                    MessageBox.error("Cannot open browser. Error: "+e, "You can open your browser and manually go to address here: "+url);
        }
    }

    /**
     * Launches a jar as a separate JVM with a fixed 300 MB heap and directory as its working
     * directory, so fileName is resolved there. Returns false when the file is missing or exec
     * throws. True only means the process was started, since the method does not wait for it.
     */
    public static boolean startExternalJarProgram(String directory, String fileName){
        Boolean close = true;
        try{
            File jarFile = new File(directory+"/"+fileName);
            if(!jarFile.exists()){
                MessageBox.error("Program to be started does not exist.","Program: "+directory+"/"+fileName);
                return false;
            }
        } catch(Exception e){e.printStackTrace();}
        try{
            String javaStart = "java";
            // On Windows the javaw of the running JRE is used, quoted because java.home may
            // contain spaces. Elsewhere plain "java" is run and found through the PATH.
            if(System.getProperty("os.name").startsWith("Windows")){
                javaStart = "\""+System.getProperty("java.home")+"\\bin\\javaw\"";
            }
            String cmd = javaStart+" -Xmx300M -Xms300M -jar "+fileName;
            Runtime.getRuntime().exec(cmd, null, new File(directory));
        } catch(Exception e){
            MessageBox.notice("Error", "Could not start external program. Error message: "+e);
            close = false;
        }
        if(close){
            return true;
        }
        return false;
    }

    /**
     * Checks if the player is in "spectator" mode and hides the player from others.
     * Otherwise sends the player's entity packet to every other player.
     *
     * @return true if the player is spectating
     */
    public static boolean refreshPlayerVisibility(jv entityplayermp, MinecraftServer minecraftServer){
        Debug.printDebug("REFRESH");
       if(entityplayermp.playerabilities.spectate){
           //Send destroy packet for this player to everyone
            minecraftServer.eduGetServerConfigManager().a(new ff(new int[]{entityplayermp.k}));
           return true;
        }
        // Each name in the alias list is resolved to a player through f.
        hn serverconfigurationmanager = minecraftServer.eduGetServerConfigManager();
        String[] playerlist = serverconfigurationmanager.eduGetPlayerAliasList();
        List<jv> entityList = new ArrayList<jv>();
        for(int i = 0; i < playerlist.length; i++){
            entityList.add(serverconfigurationmanager.f(playerlist[i]));
        }
        // Every online player other than this one, with names compared ignoring case, is sent a di
        // packet built from this player so they see it again.
        for(int i = 0; i < entityList.size(); i++){
            if(!entityList.get(i).getName().equalsIgnoreCase(entityplayermp.getName())){
                minecraftServer.eduGetServerConfigManager().sendPacketToPlayer(entityList.get(i).getName(), new di(entityplayermp));
            }
        }
        return false;
    }

    /**
     * Simple calculator to get area of blocks specified by coordinates of blocks
     *
     * @param blFirst This is where we begin calculating
     * @param blSecond This is where we end calculating
     * @param playerEntity If you send entity, then the list of all blocks gets dimension automatically set.
     * @return EduBlockContainer
     */

    public static EduBlockContainer getAreaOfBlocks(uf playerEntity, EduBlockStore blFirst, EduBlockStore blSecond){
        // Covers the box between the two corners inclusive, whichever corner is larger. Each axis
        // steps by +1 or -1 according to the sign of the difference, and each loop ends one step
        // past the second corner so that corner is included. Example: first (0,5,0) and second
        // (1,5,-1) give zdir=-1 and visit z=0,-1 with x=0,1, which is four positions.
        int x1 = blFirst.x;
        int y1 = blFirst.y;
        int z1 = blFirst.z;
        int x2 = blSecond.x;
        int y2 = blSecond.y;
        int z2 = blSecond.z;
        int hx = x2 - x1;
        int hy = y2 - y1;
        int hz = z2 - z1;

        int zdir=1;int ydir=1;int xdir=1;
        if(hz<0) {zdir=-1;}
        if(hy<0) {ydir=-1;}
        if(hx<0) {xdir=-1;}

        // Every entry, corners included, is tagged with the player's dimension ar.
        int dim = playerEntity.ar;

        EduBlockContainer returnContainer = new EduBlockContainer();
        // The two corners are added first with id 0 and meta 0. The loop then adds every position
        // in the box, corners again among them, with blSecond's blockID and meta.
        returnContainer.addBlockToList(new EduBlockStore(blFirst.x,blFirst.y,blFirst.z,0, 0,dim));
        returnContainer.addBlockToList(new EduBlockStore(blSecond.x,blSecond.y,blSecond.z,0, 0,dim));

        for (int z = z1; z != z2+zdir; z+=zdir) {
            for (int y = y1; y != y2+ydir; y+=ydir) {
                for (int x = x1; x != x2+xdir; x+=xdir) {
                    returnContainer.addBlockToList(x,y,z,blSecond.blockID,blSecond.meta,dim);
                }

            }
        }
        return returnContainer;
    }

    /**
     * This method is used to verify that teleport lines are valid.
     * Line should contains (example): "name_of_location=map:x:3,y:3,z:4" but not "nameoflocationmap:x:3,y:3,z:4"
     */
    public static boolean teleport_CheckIfInvalidTeleportLine(String line, boolean checkAlsoValueIndex){
        // Returns true for an invalid line, so a null or empty line is invalid.
        if(line == null || line.equals("")) return true;
        try{
            // Java's split drops trailing empty parts, so "home=" gives one part and is invalid
            // even without checkAlsoValueIndex, and "=x" fails on the empty name. With
            // checkAlsoValueIndex, "a==b" splits into "a", "" and "b" and is invalid because of
            // the empty second part.
            String[] testArray = line.split("\\=");
            if(testArray.length < 2) return true;
            if(testArray[0] == null || testArray[0].equals("")) return true;
            if(checkAlsoValueIndex){
                if(testArray[1] == null || testArray[1].equals("")) return true;
            }
        } catch(IndexOutOfBoundsException e){
            return true;
        }


        return false;
    }

    /**
     * This method returns int array of coordinates
     */
    public static int[] determineFacingAndReturnCoordinate(int x, int y, int z, int face){
        // Returns the neighbouring coordinate on the given face: 0 and 1 change y by -1 and +1, 2
        // and 3 change z, and 4 and 5 change x. Any other face returns the input unchanged.
        // Example: (5,64,7) with face 3 gives (5,64,8).
        int[] returnInt = new int[3];
        if(face == 0) y--;
        if(face == 1) y++;
        if(face == 2) z--;
        if(face == 3) z++;
        if(face == 4) x--;
        if(face == 5) x++;
        returnInt[0] = x;
        returnInt[1] = y;
        returnInt[2] = z;
        return returnInt;
    }

    /**
     * Applies the opposite offset of determineFacingAndReturnCoordinate, so using both with the
     * same face returns the original coordinate. Example: (5,64,8) with face 3 gives (5,64,7).
     */
    public static int[] determineFacingAndReturnCoordinateReversed(int x, int y, int z, int face){
        int[] returnInt = new int[3];
        if(face == 0) y++;
        if(face == 1) y--;
        if(face == 2) z++;
        if(face == 3) z--;
        if(face == 4) x++;
        if(face == 5) x--;
        returnInt[0] = x;
        returnInt[1] = y;
        returnInt[2] = z;
        return returnInt;
    }

    /**
     * This function will set teacher password in settings file. It will create new dialog to user to change password. If first settings creation is true, then this method will be asked to create password.
     */
    public static void setTeacherPassword(boolean firstStart){
        boolean passwordOK = false;
        String newPassword = "";
        boolean iniEmpty = false;
        bv tr = bv.a();
        int curPWLength = 0;
        // The wizard file holds only a hash of the password plus its length and first character,
        // and those two are used for a masked hint.
        String curPassword = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile,"password-first-character");
        try{curPWLength = Integer.parseInt(Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile,"password-length"));}catch(Exception e){iniEmpty = true;}
        if(curPassword == null){iniEmpty = true;}
        if(Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile,"password-length") == null){iniEmpty = true;}

        if(!iniEmpty){
            // Builds the hint from the first character and one star per remaining character.
            // Example: length 6 with first character "a" gives "a*****".
            for (int i = 1; i < curPWLength; i++) {
                curPassword+="*";
            }
        }
        // On first start an existing password is kept without prompting. A missing or unparseable
        // length counts as not set.
        if(firstStart && !iniEmpty) return;
        while(!passwordOK){
            if(!iniEmpty){
                newPassword = MessageBox.inputPassword(tr.a("eduSettings.changePassword"), tr.a("eduSettings.currentPassword")+curPassword+tr.a("eduSettings.newPassword"), false);
            } else {
                newPassword = MessageBox.inputPassword(tr.a("eduSettings.setTeacherPassword"), tr.a("eduSettings.passwordNotSetYet"), true);
            }

            // Outside first start, cancelling or entering nothing leaves the stored password
            // unchanged. On first start a cancelled dialog shows a notice and asks again, while an
            // empty entry goes on to the length check and is rejected there.
            if((newPassword == null || newPassword.equals("")) && !firstStart){
                break;
            } else if(newPassword==null && firstStart){
                MessageBox.notice(tr.a("eduSettings.passwordMustBeSet"), tr.a("eduSettings.passwordRequired"));
                continue;
            }
            // Accepted lengths are 4 to 14 characters, and input made only of whitespace is
            // rejected.
            if(newPassword.length() > 3 && newPassword.length() < 15 && !newPassword.trim().equals("")){
                passwordOK = true;
            } else {
                MessageBox.notice(tr.a("eduSettings.passwordNotSet"), tr.a("eduSettings.passwordProblem"));
            }
        }
        if(passwordOK){
            // The MD5 value from EduSecurity.getMd5 is stored under "password". The length and
            // first character are saved so the next change dialog can show the hint.
            Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile, "password", veltavel.client.EduSecurity.getMd5(newPassword));
            Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile, "password-length", Integer.toString(newPassword.length()));
            Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile, "password-first-character", newPassword.substring(0, 1));
            MessageBox.notice(tr.a("eduSettings.passwordChanged"), tr.a("eduSettings.PasswordSuccesfully"));
        }
    }

    /**
     * Prints the current call stack without its first two frames, which belong to the stack
     * capture and this method. The "ends" line is printed first and the "begins" marker last, so
     * the output reads from the bottom up.
     */
    public static void printDebug(){
        int frame = 0;
        // max comes from a separate getStackTrace call at the same depth, so it matches the loop's
        // array and the marker follows the last frame.
        int max = Thread.currentThread().getStackTrace().length;
        for(StackTraceElement ste : Thread.currentThread().getStackTrace()){
            if(frame==0){System.out.println("Debug stacktrace ends!");}
            if(frame==0 || frame==1){ frame++; continue;}
            System.out.println(ste);
            if(frame==max-1){System.out.println("Debug stacktrace begins ^");}
            frame++;
        }
    }

    public static void printDebugMessageBox(String message){
        JOptionPane.showMessageDialog(null, message, "", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Redirects System.out for the whole process to a new debug file, then writes a header with
     * the start time and each paths entry as key and value. Every later System.out.println,
     * including this class's messages, goes to that file. Returns false if any step throws.
     */
    public static boolean enableDebugFileWriting(File debugFileLocation, HashMap<String,String> paths){
        try{
            if(!debugFileLocation.exists()){
                debugFileLocation.getParentFile().mkdirs();
                debugFileLocation.createNewFile();
            } else {
                // An existing file is deleted and recreated, so each run starts a fresh log
                // instead of appending.
                debugFileLocation.delete();
                debugFileLocation.getParentFile().mkdirs();
                debugFileLocation.createNewFile();
            }
            PrintStream printstream = new PrintStream(new FileOutputStream(debugFileLocation));
            System.setOut(printstream);
            java.text.DateFormat  dateformat = new SimpleDateFormat("dd. MMMM. yyyy HH:mm");
            java.util.Date date = new java.util.Date();
            System.out.println("Debug logging for Minecraft Client started at: "+dateformat.format(date));
            System.out.println("Server.log path: "+debugFileLocation);
            System.out.println("###############################################");
            System.out.println("PATHS:");
            for (Map.Entry<String,String> entry : paths.entrySet()) {
                System.out.println(entry.getKey() + " " + entry.getValue());
            }
            System.out.println("###############################################");
            return true;
        } catch(Exception e){
            e.printStackTrace();
            return false;
        }

    }
}
