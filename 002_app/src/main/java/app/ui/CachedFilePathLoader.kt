/*
 * Yields the absolute path of a file only when account id and file name are non-empty, the
 * repository reports it cached for that account and the store returns a file; otherwise null.
 */
package app.ui

import kotlin.jvm.functions.Function0

class CachedFilePathLoader(private val accountId: String?, private val fileName: String?, private val fileStore: FeedFileStore) : Function0<String?> {
    override fun invoke(): String? {
        var filePath: String? = null
        if (!(accountId == null || accountId.length == 0) && !(fileName == null || fileName.length == 0) && ReferralFeedRepository.isCached(LocalFile(fileStore.cacheDir(), accountId), fileName)) {
            filePath = fileStore.getFile(fileName)?.absolutePath
        }
        return filePath
    }
}
