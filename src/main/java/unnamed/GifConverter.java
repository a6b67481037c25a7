package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a video into a GIF with the ffmpeg that GIFStartingActivity installs.
 */
public class GifConverter {
    static final String FFMPEG_PATH = "/data/data/com.brirora.gifmaker/ffmpeg";

    public static void convert(String videoPath, String gifPath) {
        try {
            Process process = new ProcessBuilder(FFMPEG_PATH, "-i", videoPath, gifPath)
                    .redirectErrorStream(true).start();
            // No input: ffmpeg reads an end of input, not a hang, if it asks about an existing file.
            process.getOutputStream().close();
            InputStream output = process.getInputStream();
            byte[] buffer = new byte[8192];
            while (output.read(buffer) != -1) {
                // drained so that ffmpeg never blocks on a full pipe
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
