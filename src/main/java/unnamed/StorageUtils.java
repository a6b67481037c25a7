package unnamed;

import java.io.File;

public class StorageUtils {
    public static String appDirectory = GifUtils.rootPath + GifUtils.appFolder;

    // Creates the folder when it is missing.
    public static void prepareDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }
}
