/*
 * Finds a local file for the share package's media and passes it, as a MediaModel, to
 * TakoShareMediaCoroutine on the main dispatcher. The path is the cached localTaggedMediaPath,
 * else the taggedMediaDeferred result, else a download on the IO dispatcher by the image or video
 * coroutine, chosen by isVideoMedia. FeatureFlags10 is checked before and after the file is found,
 * and each failed check has its own main-thread coroutine. Each return path closes the trace
 * section first.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.tako.share.panel.TakoSharePackage
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TakoShareLocalMediaCoroutine(takoSharePackage: TakoSharePackage, progressDialog: ObjectRef<LoadingDialog3>, activity: Activity?, onResult: Function1<Boolean, Unit>, sharePackage: SharePackage, content: String?, extra: String?) {
    TraceLogger.beginSection("TakoServiceImpl@d56d.shareLocalMediaToDM\$2")
    val appContext: Context = AppContextHolder6.application.getApplicationContext()
    // An exception from the flag check counts as disabled, so it leads to the check-failed path
    // instead of escaping.
    val enabled = try {
        FeatureFlags10.instance.isEnabled()
    } catch (e: Exception) {
        false
    }
    if (!enabled) {
        withContext(Dispatchers.Main) {
            TakoShareCheckFailedCoroutine(progressDialog, takoSharePackage, activity, appContext, onResult)()
        }
        TraceLogger.endSection("TakoServiceImpl@d56d.shareLocalMediaToDM\$2")
        return
    }
    var localPath: String? = takoSharePackage.localTaggedMediaPath
    if (localPath == null) {
        // A null deferred and a failed await both give null here, which moves control on to the
        // download branch.
        localPath = runCatching { takoSharePackage.taggedMediaDeferred?.await() }.getOrNull()
        // No tagged copy available: download the source media instead
        if (localPath == null) {
            val mediaSourceUrl = takoSharePackage.mediaSourceUrl
            localPath = if (mediaSourceUrl == null) {
                null
            } else if (!takoSharePackage.isVideoMedia) {
                val mediaShareId = takoSharePackage.mediaShareId ?: ""
                val isAIGCContent = takoSharePackage.isAIGCContent
                if (mediaSourceUrl.isEmpty()) {
                    null
                } else {
                    MediaDownloadFlags.setEnabled(false)
                    withContext(Dispatchers.IO) {
                        TakoImageDownloadCoroutine(appContext, mediaSourceUrl, mediaShareId, isAIGCContent)()
                    }
                }
            } else {
                val videoFileHash = takoSharePackage.videoFileHash ?: ""
                val isAIGCContent = takoSharePackage.isAIGCContent
                if (mediaSourceUrl.isEmpty()) {
                    null
                } else {
                    MediaDownloadFlags.setEnabled(false)
                    withContext(Dispatchers.IO) {
                        TakoVideoDownloadCoroutine(appContext, videoFileHash, mediaSourceUrl, isAIGCContent)()
                    }
                }
            }
        }
    }
    // A null or empty path from every source skips straight to the fallback below.
    if (!localPath.isNullOrEmpty()) {
        val file: File = LocalFile(localPath)
        if (file.exists() && file.length() > 0L) {
            // The flag is read again after a download that may be slow, and if it is off by then
            // the recheck-failed coroutine runs instead of the share.
            val stillEnabled = try {
                FeatureFlags10.instance.isEnabled()
            } catch (e: Exception) {
                false
            }
            if (!stillEnabled) {
                withContext(Dispatchers.Main) {
                    TakoShareRecheckFailedCoroutine(progressDialog, takoSharePackage, activity, appContext, onResult)()
                }
                TraceLogger.endSection("TakoServiceImpl@d56d.shareLocalMediaToDM\$2")
                return
            }
            // Keeping the checked path on the package lets a later call on the same package skip
            // the await and the download.
            takoSharePackage.localTaggedMediaPath = localPath
            val mediaModel = MediaModel("")
            mediaModel.setFilePath(localPath)
            mediaModel.type = if (takoSharePackage.isVideoMedia) 4 else 1
            withContext(Dispatchers.Main) {
                TakoShareMediaCoroutine(progressDialog, sharePackage, content, mediaModel, extra, takoSharePackage, onResult)()
            }
            TraceLogger.endSection("TakoServiceImpl@d56d.shareLocalMediaToDM\$2")
            return
        }
    }
    // Reached whenever no usable file exists, including a missing or zero-length file at the path
    // that was found.
    withContext(Dispatchers.Main) {
        TakoShareFallbackCoroutine(progressDialog, takoSharePackage, activity, appContext, onResult)()
    }
    TraceLogger.endSection("TakoServiceImpl@d56d.shareLocalMediaToDM\$2")
}
