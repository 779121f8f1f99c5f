/*
 * Handles one file of a multi-file CDN config download and, once every file has succeeded,
 * registers the whole set as one archive. Listeners for the same config share fileStatus, dirRef
 * and keyRef through Ref.ObjectRef holders, so whichever listener records the last success does
 * the registration.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.settingsrequest.FetchABCDNConfig
import kotlin.jvm.internal.Ref

class CdnDownloadListener(
    val downloadFile: CdnFile,
    val fileStatus: Ref.ObjectRef<HashMap<String, Boolean>>,
    val config: FetchABCDNConfig,
    val dirRef: Ref.ObjectRef<String>,
    val keyRef: Ref.ObjectRef<String>
) : AbsDownloadListener() {

    override fun onSuccessed(downloadInfo: DownloadInfo?) {
        super.onSuccessed(downloadInfo)
        if (downloadInfo != null) {
            val resourceKey = downloadFile.name
            val downloadUrl = downloadInfo.url
            // Remembers which URL served this resource by adding it to the cached set, stored
            // under the resource name followed by a literal $cdn_file_url_set suffix.
            val urlSet = CdnUrlCache.getUrlSet(resourceKey)
            urlSet.add(downloadUrl)
            CdnUrlCache.getPreferences().storeStringSet(
                "$resourceKey\$cdn_file_url_set",
                urlSet
            )
        }

        fileStatus.element[downloadFile.key] = true
        // Example: with three config files, nothing happens until three keys are recorded and all
        // are true; a key set false by onFailed blocks this until a later success for that key
        // overwrites it.
        if (fileStatus.element.size == config.files.size &&
            fileStatus.element.values.all { it == true }
        ) {
            // If any step below throws, the rest is skipped, so callback.onSuccess fires only
            // after registration and the pending-set save both succeed.
            try {
                val itemList = mutableListOf<CdnDownloadItem>()
                for (cdnFile in config.files) {
                    CdnItemCollector.collect(
                        CdnDownloadItem(
                            LocalFileInputStream("${dirRef.element}/${downloadFile.key}"),
                            cdnFile.key
                        ),
                        itemList
                    )
                }
                CdnArchiveBuilder()
                val archive = CdnDownloadArchive(keyRef.element, itemList.toTypedArray())
                ConfigManager.get().register(archive)
                val pendingSet = CdnUrlCache.getPendingSet()
                pendingSet.add(keyRef.element)
                CdnUrlCache.savePendingSet(pendingSet)
                config.callback.onSuccess()
            } catch (e: Throwable) {
                // Registration errors are ignored.
            }
        }
    }

    override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
        super.onFailed(downloadInfo, baseException)
        // Each failing file reports failure at once, independent of the other files.
        fileStatus.element[downloadFile.key] = false
        config.callback.onFailed()
    }
}
