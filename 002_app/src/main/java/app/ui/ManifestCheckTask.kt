/*
 * Checks on the IO dispatcher whether a file's manifest contains active_manifest.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SaveLocalC2PAHelper {
    /**
     * 传入本地文件路径，返回是否存在 C2PA manifest（active_manifest）。
     */

    private suspend fun fileHasActiveManifest(filePath: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // Only the first element of the read result is searched.
                readManifest(filePath).first.contains("active_manifest")
            } catch (e: Exception) {
                // Any exception while reading counts as no manifest.
                false
            }
        }
}
