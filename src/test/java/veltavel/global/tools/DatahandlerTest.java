/*
 * Tests the file helpers on a temporary folder: ini values read and written by key, removal of
 * lines, copying and removal of folders, and folder-name checks.
 */
package veltavel.global.tools;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatahandlerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void iniValuesAreFoundByTheWholeKeyAndReplacedInPlace() {
        String ini = new File(temp.getRoot(), "new/settings.ini").getPath();
        assertNull(Datahandler.iniGet(ini, "ram"));
        Datahandler.iniSet(ini, "ramfield", "1");
        // ram is a prefix of ramfield, so the lookup must match the whole key. The later set for
        // ramfield replaces its line in place rather than adding a new one, so ramfield stays
        // first.
        Datahandler.iniSet(ini, "ram", " 700 ");
        Datahandler.iniSet(ini, "ramfield", "2");
        assertEquals(Arrays.asList("ramfield=2", "ram= 700 "), Datahandler.readLinesFromFileToList(ini));
        // iniGet trims the value to 700, while iniGetAlternative returns it with its spaces.
        assertEquals("700", Datahandler.iniGet(ini, "ram"));
        assertEquals(" 700 ", Datahandler.iniGetAlternative(ini, "ram"));
        // The file holds only the ram line by now, and removing lines that start with ram leaves
        // it empty.
        Datahandler.removeLineFromFileThatStartsWith(ini, "ram");
        assertTrue(Datahandler.readLinesFromFileToList(ini).isEmpty());
    }

    @Test
    public void foldersAreCopiedRemovedAndTheirNamesChecked() throws IOException {
        File source = temp.newFolder("world", "region");
        Datahandler.iniSet(new File(source, "r.0.0").getPath(), "k", "v");
        String copy = new File(temp.getRoot(), "saves/lesson").getPath();
        // copyFolder creates the missing saves parent and copies the nested region folder together
        // with its file.
        assertTrue(Datahandler.copyFolder(new File(temp.getRoot(), "world").getPath(), copy));
        assertEquals("v", Datahandler.iniGet(copy + "/region/r.0.0", "k"));
        assertTrue(Datahandler.removeFolder(copy));
        assertFalse(new File(copy).exists());
        // Copying from a folder that no longer exists returns false.
        assertFalse(Datahandler.copyFolder(copy, new File(temp.getRoot(), "none").getPath()));
        Datahandler.validateFolderName("lesson 1");
        // An empty name, a path separator and a question mark are each refused with an
        // IOException, while the space in lesson 1 is accepted.
        for (String bad : new String[] {"", "a/b", "what?"}) {
            try {
                Datahandler.validateFolderName(bad);
                fail(bad);
            } catch (IOException expected) {
            }
        }
    }
}
