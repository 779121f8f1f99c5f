/*
 * Resolves resource URS strings to locally cached files through handlers keyed by URS host, and
 * fetches the files that are missing. When the cache-optimisation flag is on, fetches run on an IO
 * coroutine scope. The model-level fetch walks each resource node and counts nodes that are
 * already on disk, cached, skipped or known to have failed. It tags effect-platform URS with an
 * app name and hands the rest to fetchEffectList. That method splits URS between one batch request
 * and per-URS fetches that share a single total counter. Before success is reported, completion
 * patches node files from the cache.
 */
package com.ss.android.ugc.aweme.cktemplate.download

import app.ui.AppNameType
import app.ui.BatchFetchRequest
import app.ui.CoroutineContextFactory
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.DelayInitConfig
import app.ui.Dispatchers2
import app.ui.DownloaderInitializer
import app.ui.FileUtils
import app.ui.GroupingCounter
import app.ui.JobFactory
import app.ui.LaunchTaskBlock
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListGrouping
import app.ui.ListUtils
import app.ui.LocalFile
import app.ui.Logger
import app.ui.MaterialDownloadConfig
import app.ui.ProgressAggregator
import app.ui.ResourceFetcher
import app.ui.ResourceHandlerRegistry
import app.ui.ResourceUri
import app.ui.ResultCallback2
import app.ui.ResultCallbackAdapter2
import app.ui.SettingsManager
import app.ui.StringUtils
import app.ui.TerminalListenerGate
import app.ui.isTerminalListenerGateSwitchEnabled
import app.ui.isWuzhuiResourceCacheAsyncEnabled
import app.ui.isWuzhuiResourceCacheOptEnabled

import com.bytedance.ies.cutsame.downloaderv2.IWuZhuiDownloader
import com.bytedance.ies.cutsame.downloaderv2.IWuZhuiDownloaderListener
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.ResourceUtil

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class WuZhuiDownloader : IWuZhuiDownloader {
    companion object {
        @JvmStatic
        fun fetchResourceFromCache(urs: String): String {
            val host = ResourceUri(urs).host
            var result: String? = null
            // Picks the handler registered for the URS host, such as effect_platform, and lets it
            // map the URS to a local path; an unknown host leaves the result null.
            val handler = ResourceHandlerRegistry.handlers.get(host)
            if (handler != null) {
                result = handler.resolve(urs)
            }
            if (result.isNullOrEmpty()
                && urs.contains("app_name=")
            ) {
                val appName = ResourceUri(urs).queryParams.get("app_name") ?: ""
                if (appName.isNotEmpty()) {
                    val cleanUrs = urs.replace("&app_name=$appName", "")
                    result = fetchResourceFromCache(cleanUrs)
                }
            }
            Logger.v("WuZhuiDownloaderJava", "fetchResourceFromCache: urs $urs -> $result")
            // A miss yields the empty string, never null, so callers test emptiness and then file
            // existence.
            return result ?: ""
        }

        @JvmStatic
        fun updateResourceFile(resourceNode: NLEResourceNode, finalPath: String) {
            Logger.v("WuZhuiDownloaderJava", "updateResourceFile resourceId=${resourceNode.getResourceId()} finalPath=$finalPath")
            ResourceUtil.updateResourceFile(resourceNode, finalPath)
        }
    }

    /**
     * Holds the lazy initializer only when DelayInitConfig is negative; otherwise it is null and
     * init calls the initializer directly.
     */
    private val lazyInit: LazyValue<Unit>?

    var initialized: Boolean = false
    /**
     * IO-dispatched scope with its own job, used by runWithCallback for asynchronous fetches;
     * nothing in this class cancels it.
     */
    private val scope: CoroutineScope2 =
        CoroutineScopeFactory.create(CoroutineContextFactory.plus(JobFactory.create(), Dispatchers2.io))

    /**
     * URS listed here are treated as already failed by the model fetch: they are reported through
     * onFailure instead of being downloaded. This class only reads the list.
     */
    val failedUrs = mutableListOf<String>()

    init {
        val delayInitMode = DelayInitConfig.value
        // Both branches check initialized first, so DownloaderInitializer.init runs at most once
        // per instance.
        lazyInit = if (delayInitMode < 0) {
            LazyFactory.create {
                if (!initialized) {
                    DownloaderInitializer.init()
                    initialized = true
                }
            }
        } else {
            null
        }
        if (delayInitMode < 0) {
            // Delayed mode still resolves the initializer right away
            lazyInit!!.value
        } else if (!initialized) {
            DownloaderInitializer.init()
            initialized = true
        }
    }

    /**
     * Treats the argument as a bare effect id and wraps it in an effect_platform URS before the
     * cache lookup. A hit needs the resolved path to exist on disk. With the cache-optimisation
     * flag off, the answer is false.
     */
    override fun hasCache(urs: String?): Boolean {
        if (urs.isNullOrEmpty() || !isWuzhuiResourceCacheOptEnabled()) {
            return false
        }
        val cacheFile = fetchResourceFromCache("urs://effect_platform?effect_id=$urs")
        return cacheFile.isNotEmpty() && LocalFile(cacheFile).exists()
    }

    /**
     * Same check as hasCache, except that the argument is already a full URS and is resolved as
     * given.
     */
    override fun hasDavinciResourceCache(path: String?): Boolean {
        if (path.isNullOrEmpty() || !isWuzhuiResourceCacheOptEnabled()) {
            return false
        }
        val cacheFile = fetchResourceFromCache(path)
        return cacheFile.isNotEmpty() && LocalFile(cacheFile).exists()
    }

    /**
     * Replaces the config held by the shared registry, then refreshes the registry.
     */
    fun setMaterialDownloadConfig(config: MaterialDownloadConfig?) {
        ResourceHandlerRegistry.config = config
        ResourceHandlerRegistry.refresh()
    }

    /**
     * Fills in the cached path for each node that has an id but whose file is empty or missing.
     * Nodes without an id, or with an existing file, are left untouched, and a cache miss is only
     * logged.
     */
    fun updateNLEModelResourceFile(model: NLEModel) {
        for (resourceNode in model.getAllResources()) {
            if (!resourceNode.hasResourceId() || resourceNode.getResourceId().isNullOrEmpty()) {
                continue
            }
            val oldFile = resourceNode.getResourceFile() ?: ""
            if (oldFile.isNotEmpty() && FileUtils.isFileExists(oldFile)) {
                continue
            }
            val newFile = fetchResourceFromCache(resourceNode.getResourceId())
            if (!newFile.isNullOrEmpty()) {
                Logger.v("WuZhuiDownloaderJava", "updateNLEModelResourceFile cache patch resourceId=${resourceNode.getResourceId()} oldFile=$oldFile newFile=$newFile")
                updateResourceFile(resourceNode, newFile)
            } else {
                Logger.v("WuZhuiDownloaderJava", "updateNLEModelResourceFile >>>>>  resourceId=${resourceNode.getResourceId()} file = $newFile")
            }
        }
        // Runs once over the whole model after the node loop, even when no node was patched.
        ResourceUtil.updateRichContentResourceForTextSticker(model)
    }

    /**
     * With the cache-optimisation flag off, the task runs synchronously on the caller's thread.
     * With it on, the task is launched on the IO scope and this method returns before the task
     * finishes.
     */
    fun runWithCallback(adapter: ResultCallback2, task: (ResultCallback2) -> Unit) {
        if (!isWuzhuiResourceCacheOptEnabled()) {
            task(adapter)
            return
        }
        CoroutineLauncher.launch(scope, null, null, LaunchTaskBlock(task, adapter, null), 3)
    }

    override fun fetch(urs: String?, listener: IWuZhuiDownloaderListener?) {
        var safeListener: IWuZhuiDownloaderListener? = listener
        // Each call gets its own fresh gate, so repeated terminal callbacks for this URS reach the
        // caller at most once.
        if (isTerminalListenerGateSwitchEnabled()) {
            safeListener = listener?.let { GateListener(TerminalListenerGate(it)) }
        }
        // An empty URS fails at once with code -1 and is never scheduled.
        if (urs.isNullOrEmpty()) {
            safeListener?.onFailure(urs, -1, "urs is empty")
            return
        }
        // This passes through runWithCallback here and again inside fetchResourceWithPath, so with
        // the flag on, the fetch is launched from within an already launched task.
        runWithCallback(ResultCallbackAdapter2(safeListener)) { cb ->
            fetchResourceWithPath(urs, cb)
        }
    }

    /**
     * Always answers false; this implementation cancels nothing.
     */
    override fun cancelFetch(p0: String?): Boolean {
        return false
    }

    fun fetchResourceWithPath(path: String?, callback: ResultCallback2) {
        if (path.isNullOrEmpty()) {
            callback.onError("", -1, "urs is empty")
            return
        }
        runWithCallback(callback) { cb ->
            ResourceFetcher.fetchWithPath(path, cb)
        }
    }

    override fun fetch(
        urs: MutableList<String>?,
        appName: Int,
        listener: IWuZhuiDownloaderListener?
    ): String {
        // With the async-cache flag off, the list fetch does nothing and the listener gets no
        // callback.
        if (!isWuzhuiResourceCacheAsyncEnabled()) {
            return ""
        }
        Logger.v("WuZhuiDownloaderJava", "fetch(list): size=${urs?.size ?: 0}")
        return fetchEffectList(urs, appName, listener)
    }

    /**
     * 方法内部不能造成入参中的list发生变化！
     */
    override fun fetchEffectList(
        urs: MutableList<String>?,
        appName: Int,
        listener: IWuZhuiDownloaderListener?
    ): String {
        var safeListener = listener
        if (isTerminalListenerGateSwitchEnabled()) {
            safeListener = listener?.let { GateListener(TerminalListenerGate(it)) }
        }
        // A null or empty list counts as complete: progress 1.0 is sent, but neither onSuccess nor
        // onFailure.
        if (urs.isNullOrEmpty()) {
            safeListener?.onProgress(1.0f)
            return ""
        }
        // Copying through a set drops duplicate URS into a new list; for example, [a, b, a] leaves
        // two entries, so total starts at 2.
        val finalUrs = ArrayList(ListUtils.toMutableSet(ListUtils.asIterable(urs)))
        // One counter is shared by the batch aggregator and by every per-URS listener, so both
        // paths measure progress against the same count of distinct URS.
        val total = AtomicLong(finalUrs.size.toLong())

        val batchUrs = mutableListOf<String>()
        // When this setting is on, effect_platform and material_resource URS are set aside for one
        // batch request. With it off, batchUrs stays empty and every URS is fetched singly below.
        if (SettingsManager.instance()
                .getBoolean(31744, "enable_studio_template_use_new_downloader", true, false)
        ) {
            finalUrs.forEach { url ->
                if (!url.isNullOrEmpty()) {
                    val host = ResourceUri(url).host
                    if (host == "effect_platform" || host == "material_resource") {
                        batchUrs.add(url)
                    }
                }
            }
            if (batchUrs.isNotEmpty() && batchUrs.isNotEmpty()) {
                // The keys become the batch list, and the count map goes to ProgressAggregator,
                // which reports through the same listener and total.
                val idMap = GroupingCounter.eachCount(ListGrouping(batchUrs))
                val ursList = ListUtils.toList(idMap.keys)
                if (ursList.isEmpty()) {
                    safeListener?.onProgress(1.0f)
                } else {
                    runWithCallback(
                        ProgressAggregator(
                            idMap,
                            safeListener,
                            total
                        ),
                        BatchFetchRequest(ursList)
                    )
                }
            }
        }

        // Every URS that is not in the batch is fetched one by one. Each fetch gets its own
        // OneByOneListener over the shared total, and fetch may wrap that listener in a further
        // gate.
        val restUrs = ListUtils.minus(finalUrs, ListUtils.toSet(batchUrs))
        restUrs.forEach { url ->
            if (!url.isNullOrEmpty()) {
                fetch(url, OneByOneListener(total, safeListener))
            }
        }

        // The return value carries nothing; results arrive only through the listener.
        return ""
    }

    override fun fetchResourceList(
        urs: MutableList<String>?,
        appName: Int,
        listener: IWuZhuiDownloaderListener?
    ): String {
        if (!isWuzhuiResourceCacheAsyncEnabled()) {
            return ""
        }
        Logger.v("WuZhuiDownloaderJava", "fetchResourceList: size=${urs?.size ?: 0}")
        return fetchEffectList(urs, appName, listener)
    }

    override fun fetch(
        model: NLEModel?,
        appName: Int,
        isInitJob: Boolean,
        isTransform: Boolean,
        appType: Int,
        listener: IWuZhuiDownloaderListener?
    ): String {
        var safeListener = listener
        if (isTerminalListenerGateSwitchEnabled()) {
            safeListener = listener?.let { GateListener(TerminalListenerGate(it)) }
        }
        // A null model is reported as a success, and the null is passed on.
        if (model == null) {
            safeListener?.onSuccess(model)
            return ""
        }
        var finalAppType = appType
        // A non-positive app type is inferred: a main track whose business extra is "cutsame"
        // selects CC, and otherwise the value stays as passed.
        if (appType <= 0) {
            val mainTrack = model.getMainTrack()
            if ("cutsame" == mainTrack?.getExtra("business")) {
                finalAppType = AppNameType.CC.value
            }
        }
        val resourceList = model.getAllResources()
        val total = resourceList.size()
        // Counts nodes settled without a download, and progress is finished/total; for example, 3
        // settled of 12 reports 0.25. Nodes with an empty id are skipped and never counted.
        var finished = 0
        val actionList = ArrayList<String>()
        for (i in 0 until total) {
            val resourceNode = resourceList.get(i)
            if (resourceNode.getResourceId().isEmpty()) {
                continue
            }
            if (resourceNode.hasResourceFile()) {
                val resourceFile = resourceNode.getResourceFile()
                if (!resourceFile.isNullOrEmpty() && LocalFile(resourceFile).exists()) {
                    finished++
                    safeListener?.onProgress((1.0f * finished) / total)
                    continue
                }
            }

            var noParamsUrs = resourceNode.getResourceId()
            if (!noParamsUrs.contains("app_name")) {
                if (noParamsUrs.isNotEmpty()
                    && !noParamsUrs.contains("app_name")
                    && (finalAppType == AppNameType.TT.value || finalAppType == AppNameType.CC.value)
                    && noParamsUrs.startsWith("urs://effect_platform")
                ) {
                    val finalAppName = when (finalAppType) {
                        AppNameType.CC.value -> "CC".lowercase()
                        AppNameType.TT.value -> "TT".lowercase()
                        else -> ""
                    }
                    if (StringUtils.isNotEmpty(finalAppName)) {
                        noParamsUrs += ("&app_name=" + finalAppName)
                    }
                }
                resourceNode.setResourceId(noParamsUrs)
            }
            if (resourceNode.hasResourceId() && !resourceNode.getResourceId().isNullOrEmpty()) {
                // A cache hit writes the cached path into the node through ResourceUtil and
                // through the setter, then counts the node as settled.
                val cacheFile = fetchResourceFromCache(resourceNode.getResourceId())
                if (!cacheFile.isNullOrEmpty() && LocalFile(cacheFile).exists()) {
                    Logger.v(
                        "WuZhuiDownloaderJava",
                        "fetch cache hit resourceId=${resourceNode.getResourceId()} cacheFile=$cacheFile"
                    )
                    updateResourceFile(resourceNode, cacheFile)
                    resourceNode.setResourceFile(cacheFile)
                    finished++
                    safeListener?.onProgress((1.0f * finished) / total)
                    continue
                }

                // Non-necessary resources are skipped only during an init job while the
                // download-all setting is off. When the fixed-asset setting is on, resources on
                // the asset host are kept even then.
                val skipNotNecessary = if (SettingsManager.instance()
                        .getBoolean(31744, "studio_template_aigt_fixed_asset", true, true)
                ) {
                    isInitJob && !resourceNode.getNecessary() &&
                            (!SettingsManager.instance()
                                .getBoolean(31744, "enable_studio_template_async_render_download_all", true, false)) &&
                            (ResourceUri(noParamsUrs).host != "asset")

                } else {
                    isInitJob && !resourceNode.getNecessary() &&
                            (!SettingsManager.instance()
                                .getBoolean(31744, "enable_studio_template_async_render_download_all", true, false))
                }
                if (skipNotNecessary) {
                    finished++
                    safeListener?.onProgress((1.0f * finished) / total)
                    continue
                }

                val resourceId = resourceNode.getResourceId()
                // A known failed URS is reported at once and still counted, so the walk continues.
                // With the gate on, this failure is terminal for the caller, and later progress or
                // success is dropped.
                if (failedUrs.contains(resourceId)) {
                    finished++
                    safeListener?.onFailure(
                        resourceNode.getResourceId(), -1,
                        "resource download ${resourceNode.getResourceId()} failed"
                    )
                    safeListener?.onProgress((1.0f * finished) / total)
                    continue
                }
                // Pending URS are kept unique, so nodes that share an id cause a single download.
                if (!actionList.contains(noParamsUrs)) {
                    actionList.add(noParamsUrs)
                }
            } else {
                finished++
                safeListener?.onProgress((1.0f * finished) / total)
            }
        }
        // With nothing left to download, the model is patched from the cache and success is
        // reported at once.
        if (actionList.isEmpty()) {
            updateNLEModelResourceFile(model)
            safeListener?.onSuccess(model)
            return ""
        }
        // Makes sure the model is patched and success is reported only once, whether completion
        // arrives as progress 1.0 or as onSuccess.
        val fetchFailureHandled = AtomicBoolean(false)
        fetchEffectList(actionList, appName, object : IWuZhuiDownloaderListener {
            fun handleSuccess(model: NLEModel?) {
                if (fetchFailureHandled.get()) {
                    return
                }
                fetchFailureHandled.set(true)
                if (model != null) {
                    updateNLEModelResourceFile(model)
                }
                safeListener?.onSuccess(model)
            }

            override fun onProgress(p0: Float) {
                // Progress after completion is suppressed only while the gate switch is on.
                if (isTerminalListenerGateSwitchEnabled() && fetchFailureHandled.get()) {
                    return
                }
                // Maps download progress onto the part not yet settled. With total 10, finished 4
                // and p0 0.5, the caller sees 0.4 + 0.6 × 0.5 = 0.7. finished no longer changes
                // after the loop.
                val progress: Double =
                    1.0 * finished / total + (total - finished) * 1.0 / total * p0
                safeListener?.onProgress(progress.toFloat())
                // Progress of 1.0 counts as completion and uses this method's model, since
                // progress carries none.
                if (p0 >= 1.0f) {
                    handleSuccess(model)
                }
            }

            override fun onSuccess(p0: NLEModel?) {
                handleSuccess(p0)
            }

            // Failures pass straight through without setting the flag, so a later completion still
            // reports success unless the caller's gate has already closed.
            override fun onFailure(p0: String?, p1: Int, p2: String?) {
                safeListener?.onFailure(p0, p1, p2)
            }
        })
        return ""
    }

    override fun removeCachedFailedUrs(p0: MutableList<String>?) {
    }

    override fun clearEpCache() {
    }

    /**
     * Always answers false.
     */
    override fun isNeedFetch(p0: String?): Boolean {
        return false
    }
}
