/*
 * Checks that running ActualizarRutasPorDefecto with an install path leaves exactly that path, and
 * nothing else, in each of the three files it manages, even after one of them was given other
 * lines.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ActualizarRutasPorDefectoTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void runLeavesOnlyTheInstallPathInEachFile() throws Exception
    {
        // The code joins names with '\', so here the data folder's files stand beside the install path.
        String installPath = new File(tmp.getRoot(), "app").getPath();
        ActualizarRutasPorDefecto job = new ActualizarRutasPorDefecto();
        job.run(null, new String[]{installPath});
        File[] files = tmp.getRoot().listFiles();
        // The temporary folder starts empty, so all three files come from the first run.
        assertEquals(3, files.length);
        Files.write(files[0].toPath(), Arrays.asList("old path", "another line"));

        // The second run must replace the two stale lines written above, not add to them.
        job.run(null, new String[]{installPath});
        for (File f : files)
            assertEquals(installPath + System.lineSeparator(), new String(Files.readAllBytes(f.toPath()), "UTF-8"));
    }
}
