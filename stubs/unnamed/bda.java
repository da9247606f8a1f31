/*
 * Stand-in for the game's disconnected screen (bda, Minecraft 1.6.4): the screen to return to, a
 * title key, a reason key and the message.
 */
package unnamed;

public class bda extends awe
{
    public final awe parentScreen;
    public final String titleKey;
    public final String reasonKey;
    public final String message;

    public bda(awe parentScreen, String titleKey, String reasonKey, String message)
    {
        this.parentScreen = parentScreen;
        this.titleKey = titleKey;
        this.reasonKey = reasonKey;
        this.message = message;
    }
}
