/*
 * Runs cleanCacheFile with the given arguments on Dispatchers.IO, suspending the caller until it
 * finishes.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FileCleanCacheLambda(file: File, dirPath: String, fileName: String, force: Boolean) {
    withContext(Dispatchers.IO) {
        cleanCacheFile(file, dirPath, fileName, force)
    }
}
