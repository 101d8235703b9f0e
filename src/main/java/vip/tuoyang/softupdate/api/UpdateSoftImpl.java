/*
 * Downloads an update from a URL, stops the process whose pid is stored in a pid file, and
 * installs the download into that pid file's directory, either by unpacking a zip archive or by
 * writing one executable file. Every exception is caught, so callers learn of failure only through
 * the returned result.
 */
package vip.tuoyang.softupdate.api;

import vip.tuoyang.softupdate.dto.UpdateDTO;
import vip.tuoyang.softupdate.dto.UpdateResultDTO;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

public class UpdateSoftImpl implements UpdateSoftI {

    @Override
    public UpdateResultDTO update(UpdateDTO updateDTO) {
        UpdateResultDTO result = new UpdateResultDTO();
        // The URL is opened before the pid file is read, so a download that cannot be reached
        // fails before any process is stopped.
        try (InputStream in = new URL(updateDTO.getDownloadUrl()).openStream()) {
            Path pidFile = Path.of(updateDTO.getPidFilePath()).toAbsolutePath().normalize();
            Path dir = pidFile.getParent();
            if (Files.exists(pidFile)) {
                // The pid file must hold a number after trimming, or parsing fails. destroy asks
                // the process to end, and join waits until it has exited so its files are not
                // replaced while it runs. If no process has that pid, this step is skipped.
                ProcessHandle.of(Long.parseLong(Files.readString(pidFile).trim())).ifPresent(process -> {
                    process.destroy();
                    process.onExit().join();
                });
            }
            switch (updateDTO.getAppType()) {
                case ZIP:
                    ZipInputStream zip = new ZipInputStream(in);
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        // An entry named "../app.jar" normalizes to a path outside dir, so the
                        // check fails. Entries written before it stay on disk.
                        Path target = dir.resolve(entry.getName()).normalize();
                        if (!target.startsWith(dir)) {
                            throw new SecurityException(entry.getName());
                        }
                        // For a file entry such as "lib/app.jar", this creates "lib" first.
                        Files.createDirectories(entry.isDirectory() ? target : target.getParent());
                        if (!entry.isDirectory()) {
                            // The zip stream ends reading at the end of the current entry, so only
                            // that entry's bytes are copied.
                            Files.copy(zip, target, REPLACE_EXISTING);
                        }
                    }
                    break;
                case EXECUTABLE:
                    Path app = dir.resolve(updateDTO.getAppName());
                    Files.copy(in, app, REPLACE_EXISTING);
                    app.toFile().setExecutable(true);
            }
            result.setIsSuccess(true);
        } catch (Exception e) {
            result.setIsSuccess(false);
            result.setErrorMsg(e.toString());
        }
        return result;
    }
}
