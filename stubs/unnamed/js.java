/*
 * Stand-in for Minecraft 1.6.4's server world (obfuscated js).
 */
package unnamed;

public class js extends abw
{
}
