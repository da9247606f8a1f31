/*
 * Debug output of the programs: messages on standard output and the current call stack as text.
 */
package veltavel.global.tools;

public abstract class Debug
{
	public static final int TYPE_SIGN = 1;

	public static void printDebug(String message)
	{
		System.out.println("[DEBUG] " + message);
	}

	public static void addDebugMessage(int type, String message)
	{
		printDebug("[" + type + "] " + message);
	}

	/** @return the caller's stack, one frame a part, parts joined by separator */
	public static String getStackCall(String separator)
	{
		StringBuilder text = new StringBuilder();
		StackTraceElement[] stack = new Throwable().getStackTrace();
		for (int i = 1; i < stack.length; i++)
		{
			text.append(stack[i]).append(separator);
		}
		return text.toString();
	}
}
