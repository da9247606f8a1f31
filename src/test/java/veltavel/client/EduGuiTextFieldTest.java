/*
 * Runs one sequence through the text field's key handling, focus by mouse click, clipboard paste
 * and masked drawing, where each step depends on the text left by the one before.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import org.junit.Test;

import unnamed.avi;
import unnamed.awe;

public class EduGuiTextFieldTest
{
	@Test
	public void typingBackspacePasteFocusAndMasking()
	{
		avi font = new avi();
		EduGuiTextField field = new EduGuiTextField(new awe(), font, 10, 10, 100, 15, "");
		field.setMaxStringLength(5);
		field.textboxKeyTyped('a', 30);
		assertEquals("unfocused fields take no keys", "", field.getText());

		field.mouseClicked(20, 15, 0);
		// With a limit of 5, the section sign is dropped, so abcde fills the field and f and g are
		// refused.
		for (char c : "abc\u00a7defg".toCharArray()) field.textboxKeyTyped(c, 0);
		assertEquals("abcde", field.getText());
		field.textboxKeyTyped('\b', 14);
		assertEquals("abcd", field.getText());

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("XY"), null);
		// Character 22 with key 47 pastes from the clipboard, but only X fits, because one free
		// place remains after the backspace.
		field.textboxKeyTyped((char) 22, 47);
		assertEquals("abcdX", field.getText());

		field.drawPasswordTextBox(0, 0);
		assertEquals("*****_", font.drawnLines.get(0));

		// A click outside the 100-wide field takes its focus away, so this backspace no longer
		// edits the text.
		field.mouseClicked(200, 15, 0);
		field.textboxKeyTyped('\b', 14);
		assertEquals("abcdX", field.getText());
	}
}
