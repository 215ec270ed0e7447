/*
 * Lists the files of a folder, oldest name first (the cameras name photos by their time).
 */
package files

import java.io.File

object FileUtils {
    fun getFilePaths(path: String): ArrayList<String> {
        val names = File(path).listFiles()?.filter { it.isFile }?.map { it.absolutePath }?.sorted()
        return ArrayList(names ?: emptyList())
    }
}
