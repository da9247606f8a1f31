/*
 * Stand-in for the game's connecting screen (bcy, Minecraft 1.6.4): it keeps the server it was
 * opened for; no connection is made.
 */
package unnamed;

public class bcy extends awe
{
    public final awe parentScreen;
    public final String serverIP;
    public final int serverPort;

    public bcy(awe parentScreen, atv mc, String serverIP, int serverPort)
    {
        this.parentScreen = parentScreen;
        this.serverIP = serverIP;
        this.serverPort = serverPort;
    }
}
