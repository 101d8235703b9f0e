/*
 * Runs update end to end in a temp directory, using a file URL as the download and a real sleep
 * process as the running app. It checks that a failed download leaves the app running, that an
 * executable update stops the app and replaces its file, and that a zip entry outside the
 * directory is rejected.
 */
package vip.tuoyang.softupdate.api;

import org.junit.Test;
import vip.tuoyang.softupdate.dto.AppTypeEnum;
import vip.tuoyang.softupdate.dto.UpdateDTO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

public class UpdateSoftImplTest {

    @Test(timeout = 9000)
    public void update() throws Exception {
        Path dir = Files.createTempDirectory("app");
        Path download = dir.resolve("download");
        // The 30 second sleep outlasts the 9 second timeout, so waitFor returns in time only if
        // update stopped the process.
        Process process = new ProcessBuilder("sleep", "30").start();
        UpdateDTO updateDTO = new UpdateDTO();
        updateDTO.setAppType(AppTypeEnum.EXECUTABLE);
        updateDTO.setDownloadUrl(download.toUri().toString());
        updateDTO.setPidFilePath(Files.writeString(dir.resolve("app.pid"), process.pid() + "\n").toString());
        updateDTO.setAppName("app");
        UpdateSoftI updateSoft = new UpdateSoftImpl();

        // The download file does not exist yet, so opening the URL fails before the process is
        // touched.
        assertNotNull(updateSoft.update(updateDTO).getErrorMsg());
        assertTrue(process.isAlive());

        Files.writeString(download, "v2");
        assertTrue(updateSoft.update(updateDTO).getIsSuccess());
        process.waitFor();
        assertEquals("v2", Files.readString(dir.resolve("app")));

        updateDTO.setAppType(AppTypeEnum.ZIP);
        for (String name : new String[]{"../app.jar", "lib/app.jar"}) {
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(download))) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write("jar".getBytes());
            }
            // The first pass expects failure for "../app.jar" and the second expects success for
            // "lib/app.jar". By then the process named in the pid file has already exited.
            assertEquals(name.startsWith("lib"), updateSoft.update(updateDTO).getIsSuccess());
        }
        assertEquals("jar", Files.readString(dir.resolve("lib/app.jar")));
    }
}
