/*
 * Runs one cancellable download step for an engine's Gecko channels. downloadIfNeeded reports
 * success when the channel list is non-null with nothing missing, reports failure when
 * hasNoUpdateInfo is set, and otherwise passes the list to downloadFiles. That method either
 * resumes a download handle still held through listener, or builds check-update options and asks
 * the updater for the channels keyed by the access key. The access key and the updater are cached
 * in plain fields, or in lazy delegates when the mode flag is negative.
 */
package app.ui

import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class GeckoResourceLoader(
    val engine: TarsConfig.Engine,
    val callback: DataCallback?
) : DownloadTaskStep {

    // A negative mode resolves the cached values through the lazy delegates below
    val lazy = FeatureFlags52.mode < 0

    var accessKey: String? = null
    var downloader: CheckUpdateHandler? = null
    var listener: WeakReference<DownloadHandle>? = null
    var hasNoUpdateInfo = false

    val accessKeyLazy = if (lazy) LazyFactory.create(GeckoAccessKeyGetter()) else null
    val downloaderLazy = if (lazy) LazyFactory.create(ResourceInfoGetter(this)) else null
    val isDebug = pluggableSpi(IAppContextManagerService::class.java)?.isDebug() == true
    val geckoFileNamesLazy = LazyFactory.create(ChannelListGetter(this))

    fun getGeckoFileNames(): List<String>? = geckoFileNamesLazy.value

    override fun cancel() {
        listener?.get()?.cancel()
    }

    override suspend fun downloadIfNeeded() {
        val names = getGeckoFileNames()
        // Blank names are ignored and a null list yields false through == true, so an empty list
        // counts as nothing missing.
        val hasMissing = names?.any {
            it.isNotBlank() && !GeckoChannelChecker.isDownloaded(ResourceStatusReader.geckoAccessKey.value, it)
        } == true
        if (names != null && !hasMissing) {
            callback?.onSuccess("gecko files ${getGeckoFileNames()} exist or config empty")
            return
        }
        if (hasNoUpdateInfo) {
            callback?.onFailure(BlockReason2("gecko file cant find gecko update info : $hasNoUpdateInfo", "runtime"))
            return
        }
        // If the list is still null here, nothing is downloaded and no callback fires.
        val files = getGeckoFileNames()
        if (files != null) {
            downloadFiles(files)
        }
    }

    fun downloadFiles(channelNames: List<String>) {
        val key = fetchAccessKey()
        val channels = channelNames.map { CheckRequestBodyModel.TargetChannel(it) }
        // For channels a and b this is {key: [TargetChannel(a), TargetChannel(b)]}.
        val payload = mapOf(key to channels)

        // The reference is weak, so a handle that was collected reads as null and a fresh check
        // starts instead of a resume.
        val previous = listener?.get()
        if (previous != null) {
            previous.resume()
            return
        }
        listener = null
        val params = OptionCheckUpdateParams().apply {
            setChannelUpdatePriority(1)
            setControlDownloading(true)
            setFrom("tars_gecko_resource_download")
            setListener(downloadListener)
            // Throttling is turned off only when the first Gecko entry in the engine's resource
            // config has debug equal to the string true.
            val debugEnabled = engine.resourceConf?.find {
                GeckoResourceFilter.isGeckoResource(it)
            }?.config?.get("debug") == "true"
            setEnableThrottle(!debugEnabled)
        }

        val updater = if (lazy) {
            downloaderLazy!!.value
        } else {
            downloader ?: EqualityChecker.createHandler(fetchAccessKey()).also {
                downloader = it
            }
        }
        updater.checkUpdate("", payload, params)
    }

    fun fetchAccessKey(): String {
        return if (lazy) {
            accessKeyLazy!!.value
        } else {
            // The result, including the empty fallback when the service or its key is null, is
            // stored, so the service is queried only once.
            accessKey ?: pluggableSpi(IMainService::class.java)?.accessKey.orEmpty().also {
                accessKey = it
            }
        }
    }

    val downloadListener = GeckoDownloadListener(this)

    companion object {
        val initialized = AtomicBoolean(false)
    }
}
