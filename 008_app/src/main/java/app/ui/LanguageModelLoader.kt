/*
 * Ensures an engine's on-device language model is available, as one cancellable download step.
 * downloadIfNeeded reports success early in three cases: the engine has no language-model resource
 * config, the model is already ready, or the shared helper prepares it. Otherwise it reads the
 * channel status, then either resumes a download handle still held through listener, or builds
 * options, asks the handler to check the config's channel group and logs the attempt. The config,
 * access key, channel group and handler are cached in fields, or in lazy delegates when the mode
 * flag is negative.
 */
package app.ui

import com.bytedance.geckox.OptionCheckUpdateParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import java.lang.ref.WeakReference

class LanguageModelLoader(
    val engine: TarsConfig.Engine,
    val dispatcher: LoaderScope,
    val callback: DataCallback?
) : DownloadTaskStep {

    // A negative mode resolves the cached values through the lazy delegates below
    val lazy = FeatureFlags52.mode < 0

    var accessKey: String? = null
    var resourceConfig: TarsConfig.ResourceNewConfig? = null
    var downloader: CheckUpdateHandler? = null
    var channelGroup: String? = null
    var listener: WeakReference<DownloadHandle>? = null

    val accessKeyLazy = if (lazy) LazyFactory.create(AccessKeyGetter()) else null
    val downloaderLazy = if (lazy) LazyFactory.create(ModelInfoGetter(this)) else null
    val configLazy = if (lazy) LazyFactory.create(LangModelConfigFinder2(this)) else null
    val channelGroupLazy = if (lazy) LazyFactory.create(ChannelGroupGetter(this)) else null

    var skipDownload = false

    override fun cancel() {
        listener?.get()?.cancel()
    }

    fun findLangResourceConfig(): TarsConfig.ResourceNewConfig? {
        return if (lazy) {
            configLazy!!.value
        } else {
            // A found config is cached, but a missing one stays null, so the search is repeated on
            // every call.
            resourceConfig ?: engine.resourceConf?.find { it.isLangModel() }.also { resourceConfig = it }
        }
    }

    private fun notifyModelReady() {
        callback?.onSuccess(" ${findLangResourceConfig()?.resourceFileName} model is ready")
    }

    override suspend fun downloadIfNeeded() {
        val config = findLangResourceConfig()
        if (config == null) {
            callback?.onSuccess("lang resource not exist engine:${engine.type}")
            return
        }
        if (ModelReadyChecker.isModelReady(engine)) {
            notifyModelReady()
            return
        }
        if (helper.prepareModel(engine)) {
            notifyModelReady()
            return
        }
        val statusInfo = ResourceStatusReader.readStatus(engine)
        val destination = ArrayList<String>()
        for (item in statusInfo.first) {
            if (GeckoChannelChecker.isDownloaded(fetchAccessKey(), item)) continue
            destination.add(item)
        }

        // Resuming returns before the log entry below is written.
        val existing = listener?.get()
        if (existing != null) {
            existing.resume()
            return
        }
        listener = null
        val options = OptionCheckUpdateParams().apply {
            setChannelUpdatePriority(1)
            setControlDownloading(true)
            setFrom("llm_device_model_download")
            setListener(downloadListener)
            // Throttling is enabled only when the language config has debug equal to the string
            // true.
            setEnableThrottle(findLangResourceConfig()?.config?.get("debug") == "true")
        }
        // With skipDownload set, options are still built and the attempt is still logged, with
        // shouldDownload false.
        val shouldDownload = !skipDownload
        if (shouldDownload) {
            val downloader = if (lazy) {
                downloaderLazy!!.value
            } else {
                downloader ?: EqualityChecker.createHandler(fetchAccessKey()).also {
                    downloader = it
                }
            }
            // The check names the config's channel group and sends no per-key payload.
            downloader.checkUpdate(fetchChannelGroup(), null, options)
        }
        val resName = findLangResourceConfig()?.resourceFileName.orEmpty()
        // The progress text is the size of the second status list over the size of the first, for
        // example 2/5 for lists of 2 and 5 entries.
        DownloadLogger.log(
            resName,
            "${statusInfo.second.size}/${statusInfo.first.size}",
            "as noNeedDownloadAnymore? $skipDownload",
            null,
            shouldDownload
        )
    }

    fun fetchAccessKey(): String {
        return if (lazy) {
            accessKeyLazy!!.value
        } else {
            accessKey ?: pluggableSpi(IMainService::class.java)?.accessKey.orEmpty().also { accessKey = it }
        }
    }

    fun fetchChannelGroup(): String {
        return if (lazy) {
            channelGroupLazy!!.value
        } else {
            // The channel_group value, or an empty fallback, is cached after the first call.
            channelGroup ?: findLangResourceConfig()?.config?.get("channel_group").orEmpty().also {
                channelGroup = it
            }
        }
    }

    val downloadListener = ModelDownloadListener(this)

    companion object {
        // Shared by all loaders, so model preparation goes through one instance.
        val helper = ModelReadyChecker()
    }
}
