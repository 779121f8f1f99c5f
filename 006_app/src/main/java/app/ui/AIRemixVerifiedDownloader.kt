/*
 * Downloads a file through the repository and, when hash validation is enabled in settings and an
 * expected hash is given, checks the downloaded file against that hash. A mismatch starts another
 * download, up to three in all, before a hash-exhausted error is returned. Download failures are
 * returned immediately without retrying.
 */
package app.ui

import com.ss.android.agilelogger.ALog

internal object AIRemixVerifiedDownloader {
    suspend fun downloadVerified(
        repo: AwemeEntranceRepository,
        url: String?,
        fileUri: String,
        expectedHash: String?,
        requestId: String?
    ): Result4<String> {
        val hashRequired = SettingsManager2.instance().getBoolean(
            31744,
            "ai_remix_enable_cache_file_hash_validation",
            true,
            true
        ) && !expectedHash.isNullOrBlank()

        var attempt = 0
        while (true) {
            val flow = repo.downloadTask(url = url, fileUri = fileUri, requestId = requestId)
                ?: return DownloadError(IllegalStateException("download task flow is null"), 1010)
            val result = flow.awaitResult(DownloadSuccessPredicate())
            if (result !is DownloadSuccess2) {
                return result
            }
            if (!hashRequired) return result

            val localPath = result.value
            // The MD5 check runs on the IO dispatcher, and a false result falls through to the
            // retry count below.
            val hashOk = if (!expectedHash.isNullOrBlank()) {
                CoroutineLauncher.withContext(Dispatchers2.IO) {
                    AIRemixDownloadIntegrity.md5MatchesOrPurge(localPath, fileUri, expectedHash)
                }
            } else {
                ALog.w(
                    "AIRemixDownloadIntegrity",
                    "verifyExpectedMd5OrPurge localPath=$localPath expectedHash is null"
                )
                true
            }
            if (hashOk) return result

            ALog.w(
                "AIRemixVerifiedDownload",
                "cache file hash mismatch after download, purged; redownload attempt ${attempt + 1}/3 fileUri=$fileUri"
            )
            // Example: three mismatching downloads raise attempt to 1, 2 and 3, and the third
            // returns error 1009.
            attempt++
            if (attempt >= 3) {
                return DownloadError(
                    IllegalStateException("ai_remix_download_hash_verify_exhausted"),
                    1009
                )
            }
        }
    }
}
