/*
 * Stand-in for Minecraft 1.6.4's chat line (obfuscated cv).
 */
package unnamed;

public class cv
{
	private final String text;

	private cv(String text)
	{
		this.text = text;
	}

	/** @return a chat line of plain text */
	public static cv d(String text)
	{
		return new cv(text);
	}

	@Override
	public String toString()
	{
		return text;
	}
}
