/*
 * Stand-in for Minecraft 1.6.4's explosion (obfuscated abr).
 */
package unnamed;

public class abr
{
}
