/*
 * Stand-in for Minecraft 1.6.4's tile entity (obfuscated asp): the data a block may keep.
 */
package unnamed;

public class asp
{
}
