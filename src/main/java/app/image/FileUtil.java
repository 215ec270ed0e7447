/*
 * AppUtil's name for the file helpers in tools.FileUtils.
 */
package app.image;

import tools.FileUtils;

public class FileUtil {
    public static boolean isFileExists(String path) {
        return FileUtils.exists(path);
    }

    public static String getRootPath() {
        return FileUtils.getRootPath();
    }

    public static boolean createDir(String path) {
        return FileUtils.createDirectory(path);
    }
}
