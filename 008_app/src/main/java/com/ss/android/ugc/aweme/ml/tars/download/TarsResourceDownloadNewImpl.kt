/*
 * Decides whether an engine's model resources are already on disk and, if not, defers the download
 * until foreground or page-leave events fire. `storeAndDownload` and `startEngineDownload` lead
 * into `checkAndDownload`, either directly or, for adaptive engines, through `AdaptiveEngineTask`
 * on the download scope. Per-engine state lives in four maps: callbacks, listeners, and two event
 * subscriptions. `releaseEngine` clears all four once an engine is ready. All background work is
 * launched on scopes from `getDownloadScope`, backed by a serial executor.
 */
package com.ss.android.ugc.aweme.ml.tars.download

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import com.ss.android.ugc.aweme.tars.resource.TarsResourceDownloadSpi
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi
import app.ui.ActivityTracker
import app.ui.AppContextHolder2
import app.ui.BackgroundExecutor
import app.ui.BlockReason2
import app.ui.CoroutineDispatcher2
import app.ui.CoroutineErrorHandler7
import helpers.CoroutineLauncher
import helpers.CoroutineScope2
import helpers.CoroutineScopeFactory
import app.ui.DataCallback
import app.ui.Disposable2
import helpers.EngineCallback
import helpers.EngineReadyTask
import app.ui.EngineType
import helpers.AdaptiveEngineTask
import app.ui.GeckoResourceLoader
import helpers.JobFactory
import helpers.LazyFactory
import app.ui.LlmSerialDownloadExecutor
import helpers.LocalFile
import app.ui.ModelFiles
import app.ui.NetworkStorageCheckMap
import app.ui.ResourceStatusReader
import app.ui.SetUtils2
import helpers.TarsConfigStore
import helpers.TarsDownloadCallback
import app.ui.TarsDownloadStarter
import app.ui.TarsLiveGuardStarter
import app.ui.TarsResourceColdBootTask
import app.ui.ThreadPoolConfig
import app.ui.ThreadPoolConfigBuilder
import app.ui.ThreadPoolType
import app.ui.FeatureFlags52
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineExceptionHandler

class TarsResourceDownloadNewImpl : TarsResourceDownloadSpi {
    /**
     * Run in list order by `invokeEngineCallbacks` and dropped by `releaseEngine`.
     */
    @JvmField
    val engineCallbacks = mutableMapOf<TarsConfig.Engine, MutableList<EngineCallback>>()
    /**
     * Callbacks waiting on a deferred download; `checkAndDownload` keeps at most one entry per
     * callback instance.
     */
    @JvmField
    val engineListeners = mutableMapOf<TarsConfig.Engine, MutableList<DataCallback>>()

    /**
     * Subscription to the foreground-enter event; disposed and removed by `releaseEngine`.
     */
    @JvmField
    val downloadJobs = mutableMapOf<TarsConfig.Engine, Disposable2>()
    @JvmField
    val pageChangeJobs = mutableMapOf<TarsConfig.Engine, Disposable2>()

    @JvmField
    val lazyDispatcher = LazyFactory.create { NetworkStorageCheckMap(null, 1) }
    @JvmField
    val llmSerialDownloadFlag = FeatureFlags52.llmSerialDownloadFlag
    /**
     * Built only when the flag is negative; otherwise null, and `getDownloadScope` falls back to
     * `serialExecutor`.
     */
    @JvmField
    val lazyExecutor = if (llmSerialDownloadFlag < 0) LazyFactory.create { LlmSerialDownloadExecutor() } else null

    // 串行下载线程池，首次使用时创建
    @JvmField
    var serialExecutor: ExecutorService? = null

    companion object {
        @JvmStatic
        fun filterResourceConfigs(engine: TarsConfig.Engine): List<TarsConfig.ResourceNewConfig>? {
            // Resources of type "prompt_cache" are never checked or downloaded here. A null result
            // (no `resourceConf`) is treated by callers as ready through `?: true`.
            return engine.resourceConf?.filter { it.resourceType != "prompt_cache" }
        }
    }

    fun startDownloadTask(channelsToSync: Long, expect: Map<TarsConfig.Engine, TarsConfig.ResourceNewConfig?>) {
        CoroutineLauncher.launch(getDownloadScope(),
            null,
            null,
            TarsResourceColdBootTask(channelsToSync, expect, this, null),
            3
        )
    }

    override fun resolveLocalPath(config: TarsConfig.ResourceNewConfig): String? {
        // Prompt caches have no local file, so they never resolve to a path.
        if (config.resourceType == "prompt_cache") {
            return null
        }
        // Language-model and local resources both resolve through `ModelFiles` and return a path
        // only if the file exists. Gecko resources resolve by the "channel" entry in `config`.
        return if (config.isLangModel) {
            ModelFiles.fileFor(config.resourceFileName)?.takeIf { it.exists() }?.absolutePath
        } else if (config.isFromGecko) {
            val channel = config.config["channel"] as String?
            ResourceStatusReader.resolveGeckoPath(channel ?: "", config.resourceFileName)
        } else if (config.isFromLocal) {
            ModelFiles.fileFor(config.resourceFileName)?.takeIf { it.exists() }?.absolutePath
        } else {
            null
        }
    }

    override fun startEngineDownload(engine: TarsConfig.Engine, callback: DataCallback?) {
        // Gemini Nano reports success at once and never touches the download maps.
        if (engine.type == EngineType.GEMINI_NANO.value) {
            callback?.onSuccess("Gemini Nano does not require a Tars-managed model download")
            return
        }
        if (engine.type == EngineType.ADAPTIVE_LLM.value) {
            CoroutineLauncher.launch(getDownloadScope(),
                null,
                null,
                AdaptiveEngineTask(callback, this, engine, null),
                3
            )
        } else {
            checkAndDownload(engine, callback)
        }
    }

    /**
     * Subscriptions are disposed before removal so they stop firing. Engines with no entries pass
     * through without effect.
     */
    fun releaseEngine(engine: TarsConfig.Engine) {
        downloadJobs[engine]?.dispose()
        downloadJobs.remove(engine)

        pageChangeJobs[engine]?.dispose()
        pageChangeJobs.remove(engine)

        engineListeners.remove(engine)
        engineCallbacks.remove(engine)
    }

    /**
     * Each call builds a new scope. The supervisor job keeps one failed child from cancelling the
     * others. Flag -1 uses `lazyExecutor`; flag 0 creates the SERIAL pool on the first call,
     * stores it in `serialExecutor`, and reuses it afterwards.
     */
    fun getDownloadScope(): CoroutineScope2 {
        val eh = CoroutineErrorHandler7(CoroutineExceptionHandler)
        val executor: Executor = if (llmSerialDownloadFlag < 0) lazyExecutor!!.value else {
            serialExecutor ?: BackgroundExecutor.create(ThreadPoolConfig(ThreadPoolConfigBuilder(ThreadPoolType.SERIAL).apply {
                threadName = "client-llm-serial-download"
            })).also { serialExecutor = it }
        }
        return CoroutineScopeFactory.create(
            CoroutineDispatcher2(executor) +
                    eh +
                    JobFactory.supervisorJob()
        )
    }

    /** 资源已就绪则直接回调；否则登记回调，并按配置监听前后台切换或页面变化后再开始下载。 */
    fun checkAndDownload(engine: TarsConfig.Engine, callback: DataCallback?) {
        // Must run before the readiness check, because `resolveLocalPath` locates files through
        // `ModelFiles.fileFor`.
        ModelFiles.setBaseDir(AppContextHolder2.get().filesDir.absolutePath)
        val isReady = when (engine.type) {
            EngineType.GEMINI_NANO.value -> pluggableSpi(IGeminiNanoSpi::class.java)?.isReady() == true
            EngineType.ADAPTIVE_LLM.value -> {
                val geminiReady = pluggableSpi(IGeminiNanoSpi::class.java)?.isReady() == true
                // Adaptive engines count as ready if Gemini Nano is ready or every filtered
                // resource exists. For example, with two resources and one missing and Gemini not
                // ready, the result is false.
                geminiReady || filterResourceConfigs(engine)?.all { LocalFile(resolveLocalPath(it) ?: "").exists() } ?: true
            }
            else -> filterResourceConfigs(engine)?.all { LocalFile(resolveLocalPath(it) ?: "").exists() } ?: true
        }

        if (isReady) {
            callback?.onSuccess("all resource is ready")
            // `getAndSet` lets only the first ready engine launch `EngineReadyTask` while the flag
            // stays set. Later ready engines only get the success callback.
            if (!GeckoResourceLoader.initialized.getAndSet(true)) {
                CoroutineLauncher.launch(getDownloadScope(),
                    null,
                    null,
                    EngineReadyTask(engine, this, null),
                    3
                )
            }
            // Clears any pending subscriptions and listeners left from an earlier deferred call
            // for this engine.
            releaseEngine(engine)
            return
        }

        // Listeners are registered and events subscribed only when `isInJourney` returns true. A
        // false result or an absent service reports a `BlockReason2` error instead.
        if (pluggableSpi(INewUserJourneyService::class.java)?.isInJourney() == true) {
            if (callback != null) {
                engineListeners.getOrPut(engine) { mutableListOf() }.apply {
                    // Removing by identity and then adding means a repeated registration moves the
                    // callback to the end instead of duplicating it.
                    removeAll { it === callback }
                    add(callback)
                }
            }
            // Only resources still missing are considered. `toBooleanStrictOrNull` is
            // case-sensitive, so "TRUE" becomes null and counts as false.
            val downloadInBackground = filterResourceConfigs(engine)?.filter { !LocalFile(resolveLocalPath(it) ?: "").exists() }?.any {
                val value = it.config["monitor_background"] as String?
                value?.toBooleanStrictOrNull() == true
            }
            val downloadInPageFront = filterResourceConfigs(engine)?.filter { !LocalFile(resolveLocalPath(it) ?: "").exists() }?.any {
                val value = it.config["monitor_page_change"] as String?
                value?.toBooleanStrictOrNull() == true
            }
            if (downloadInBackground == true) {
                // `downloadInPageFront` is passed along so the starter knows whether page-change
                // monitoring also applies.
                downloadJobs[engine] = ActivityTracker.foreground()
                    .onEnter()
                    .subscribe(TarsDownloadStarter(this, engine, downloadInPageFront))
            }
            if (downloadInPageFront == true) {
                // Subscribes to the foreground-leave event for engines whose missing resources ask
                // for page-change monitoring.
                pageChangeJobs[engine] = ActivityTracker.foreground()
                    .onLeave()
                    .subscribe(TarsLiveGuardStarter(this, engine))
            }
        } else {
            callback?.onError(BlockReason2("will not start download as user is in nuj", "runtime"))
        }
    }

    fun invokeEngineCallbacks(engine: TarsConfig.Engine) {
        // Does nothing when the engine has no registered callbacks.
        engineCallbacks[engine]?.forEach {
            it.execute()
        }
    }

    fun storeAndDownload(channel: String, callback: TarsDownloadCallback?) {
        // The channel is merged into the persisted trigger set before any download starts, so the
        // stored set includes it even if no engine download is launched.
        val currentChannels = TarsConfigStore.keva.getStringSet("tars_auto_download_after_trigger", emptySet())
        TarsConfigStore.keva.storeStringSet(
            "tars_auto_download_after_trigger",
            SetUtils2.merge(currentChannels, listOf(channel))
        )
        // Each engine configured for the channel goes through the normal `startEngineDownload`
        // path with the same callback.
        for (engine in TarsConfigStore.enginesFor(channel)) {
            startEngineDownload(engine, callback)
        }
    }

}
