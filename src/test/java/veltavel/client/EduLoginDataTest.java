/*
 * Round-trips login data through a byte stream, so the client's write and the server's read must
 * agree on field order and types. The password is given to the constructor as plain text, but it
 * comes back as its MD5 digest.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class EduLoginDataTest
{
	@Test
	public void whatTheClientWritesTheServerReadsBack() throws Exception
	{
		EduLoginData sent = new EduLoginData("localhost", 25565, 1, "EduStudentFemale2", "Anna", "Steve", true, "secret", true);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.writeDataToServer(new DataOutputStream(bytes));
		EduLoginData read = new EduLoginData();
		read.readDataFromClient(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// Host and port are not compared after reading, so only the fields checked here are shown
		// to survive the trip.
		assertEquals(1, read.eduProtocolVersion);
		assertEquals("EduStudentFemale2", read.playerSkin);
		assertEquals("Anna", read.playerAlias);
		assertEquals("Steve", read.playerOriginalUsername);
		assertTrue(read.isAdmin);
		assertEquals(EduSecurity.getMd5("secret"), read.encryptedServerPassword);
		assertTrue(read.customSkinFromURL);
	}
}
