/*
 * Streams the given input into the file at the path in 8 KB chunks, creating or truncating that
 * file, and closes both streams even when a read or write fails.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream to a file, then closes both.
 */
public class FileCopier {
    private final InputStream input;
    private final String path;

    public FileCopier(InputStream input, String path) {
        this.input = input;
        this.path = path;
    }

    public void copy() throws IOException {
        // Because the field is declared as a resource, the caller's stream is closed too, so a
        // second call to copy reads from a stream that is already closed.
        try (InputStream in = input; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
