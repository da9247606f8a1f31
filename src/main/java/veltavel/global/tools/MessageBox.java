/*
 * Shows modal JOptionPane dialogs with no parent window, passing most titles and messages through
 * Localization.getInstance().translate before display. There are helpers for notices, text and password input,
 * and yes/no confirmation. error builds an HTML report shown in a read-only editor pane inside a
 * scroll pane. criticalError shows plain text and then ends the process. Each method blocks the
 * calling thread until its dialog is closed.
 */
package veltavel.global.tools;

import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;

import veltavel.global.localization.Localization;
import veltavel.global.swing.SwingHelper;

public abstract class MessageBox
{
	/** Show notice */
	public static void notice(String title, String message)
	{
		JOptionPane.showMessageDialog(null, Localization.getInstance().translate(message), Localization.getInstance().translate(title), JOptionPane.INFORMATION_MESSAGE);
	}
	
	/** Show input box */
	public static String input(String title, String message)
	{
		// Returns the typed text, or null when the dialog is cancelled or closed, as JOptionPane
		// does.
		return JOptionPane.showInputDialog(null, Localization.getInstance().translate(message), Localization.getInstance().translate(title), JOptionPane.INFORMATION_MESSAGE);
	}
	
	/** Show input password box */
	public static String inputPassword(String title, String message, boolean hasCancelButton)
	{
		JPanel          panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		JPasswordField  pass = new JPasswordField(15);
		panel.add(new JLabel(Localization.getInstance().translate(message)));
		panel.add(pass);
		int answer;
		if (hasCancelButton)
		{
			answer = JOptionPane.showConfirmDialog(null, panel, Localization.getInstance().translate(title), JOptionPane.OK_CANCEL_OPTION);
		} else
		{
			answer = JOptionPane.showConfirmDialog(null, panel, Localization.getInstance().translate(title), JOptionPane.DEFAULT_OPTION);
		}
		// The field's char array becomes a String (an empty field gives ""); null when the dialog
		// is not closed with OK.
		return answer == JOptionPane.OK_OPTION ? new String(pass.getPassword()) : null;
	}
	
	/** Show error window that will be more informative */
	@Deprecated
	public static void error(String errorMessage, String detailedErrorMessage)
	{
		error(null, errorMessage, detailedErrorMessage, null);
	}
	
	/** Show error window that will be more informative */
	@Deprecated
	public static void error(String errorCode, String errorMessage, String detailedErrorMessage)
	{
		error(errorCode, errorMessage, detailedErrorMessage, null);
	}
	
	/**
	 * Code, message and detail are each added only when non-null and non-empty, while the heading
	 * and the location section are always present. A call with every argument null still shows a
	 * dialog.
	 */
	public static void error(String errorCode, String errorMessage, String detailedErrorMessage, Exception e)
	{
		String errorMsg = "<b>" + tr("ThereWasError") + "<br><br>";
		if (errorCode != null && !errorCode.equals("")) errorMsg += "<b>" + tr("ErrorCode") + "</b>: " + errorCode + "<br>";
		if (errorMessage != null && !errorMessage.equals("")) errorMsg += "<b>" + tr("ErrorMessage") + "</b>: " + errorMessage + "<br>";
		if (detailedErrorMessage != null && !detailedErrorMessage.equals("")) errorMsg += "<b>" + tr("DetailedError") + "</b>: " + detailedErrorMessage + "<br>";
		if (e != null)
		{
			errorMsg += "<b>Exception</b>: " + e.toString();
			errorMsg += "<b>Exception Message</b>: " + e.getMessage();
		}
		errorMsg += "<br><br><b>" + tr("ErrorLocation") + "</b><br>" + Debug.getStackCall("<br>");
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		JEditorPane editorPane = new JEditorPane();
		SwingHelper.changeComponentSize(editorPane, 500, 300);
		// The content type has to be set before setText so the markup renders as HTML rather than
		// showing as literal tags.
		editorPane.setContentType("text/html");
		editorPane.setText(errorMsg);
		editorPane.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(editorPane);
		SwingHelper.changeComponentSize(scrollPane, 500, 300);
		panel.add(scrollPane);
		JOptionPane.showMessageDialog(null, panel, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	/** display message to the user and then stop program */
	public static void criticalError(String errorMessage, String detailedErrorMessage)
	{
		String errorMsg = "";
		String errorCode = "1";
		// detailedErrorMessage must not be null, because equals is called on it; an empty string
		// drops the detailed line. The error code is always "1", and only the dialog title is
		// translated.
		if (detailedErrorMessage.equals(""))
		{
			errorMsg = "Critical error occurred. Shutting down application.\nError code: " + errorCode + "\n" + "Error message" + ": " + errorMessage;
		} else
		{
			errorMsg = "Critical error occurred. Shutting down application.\nError code: " + errorCode + "\n" + "Error message" + ": " + errorMessage + ".\n" + "Detailed error message" + ": " + detailedErrorMessage;
		}
		JOptionPane.showMessageDialog(null, errorMsg, tr("Error"), JOptionPane.ERROR_MESSAGE);
		// showMessageDialog returns only after the user dismisses it, so the message is seen
		// before the JVM exits with status 0.
		System.exit(0);
	}
	
	/** Show confirm dialog. @return - 0=accept, 1=deny */
	public static int confirmDialog(String title, String message)
	{
		Object[] options =
		{tr("Yes"), tr("No")};
		// Wrapping the message in <html> lets the translated text use HTML markup in the label.
		// The result is the chosen option's index: 0 for Yes, 1 for No, or -1
		// (JOptionPane.CLOSED_OPTION) when the window is closed without a choice.
		return JOptionPane.showOptionDialog(null, "<html>" + Localization.getInstance().translate(message) + "</html>", Localization.getInstance().translate(title), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
	}
	
	/** shorthand for translate function */
	private static String tr(String key)
	{
		return Localization.getInstance().translate(key);
	}
}
