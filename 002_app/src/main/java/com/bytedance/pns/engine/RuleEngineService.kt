/*
 * Wraps a native rule engine behind one object. activate loads the native library, stores the
 * ConfigProvider and passes its strategy data to nativeActivate. After that, validate, name-list,
 * bloom-filter and version queries forward to native calls. Most calls check the shared loaded
 * flag first, so before a successful load they return -1, null or false, or do nothing. validate
 * runs StrategyRegistry with BEFORE_REMOTE, may stop there, then asks the native engine and merges
 * in an AFTER_REMOTE pass. Sampled statistics are posted to the BPEA handler and end at the
 * registered Reporter or ErrorReporter2.
 */
package com.bytedance.pns.engine

import app.ui.BpeaHandlerHolder
import app.ui.ConfigProviderWrapper
import app.ui.ErrorReporter2
import app.ui.LogContext
import app.ui.NativeLibraryLoader
import app.ui.ObsoleteMarker
import app.ui.StrategyRegistry
import app.ui.TraceLogger
import app.ui.TriggerContext
import app.ui.TriggerType2
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.pns.engine.internal.Logging
import com.bytedance.pns.engine.internal.OfflineHelper
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * Entry point for the native rule engine.
 *
 * - [activate]: one-time initialization with a [ConfigProvider]; loads the
 *   native lib and hands the strategy config to the native engine.
 * - [validate]: decide for a [TriggerContext]; returns the synchronous result
 *   and delivers later results through the [AsyncCallback].
 * - [destroy]: free native resources.
 */
object RuleEngineService {
    /**
     * Null until activate stores it, which happens only after the library loaded and the engine
     * was not yet activated; validateInternal, isInNameList and getConfigProvider all read it.
     */
    @JvmField
    var config: ConfigProvider? = null

    /**
     * Copied from enableValidateAbility during activate; while false, validateInternal never calls
     * the native engine and returns only StrategyRegistry results.
     */
    @JvmField
    var enableValidate = false

    /**
     * While false, every isInNameList query returns null before any native call.
     */
    @JvmField
    var enableNameList = false

    /**
     * When set, emit sends reports here instead of to ErrorReporter2; registerReporter simply
     * replaces any earlier reporter.
     */
    @JvmField
    var reporter: Reporter? = null

    /**
     * Written only by loadSo with the library load result and read by the guards at the top of
     * most methods.
     */
    @JvmField
    @Volatile
    var loaded = AtomicBoolean(false)

    /**
     * Stored before the native call, so the list is kept even when nativeLoadConstPoolExtra
     * throws.
     */
    @JvmField
    var extraConfigs: List<String>? = null

    /**
     * Builds a new ConfigProviderWrapper on every call; returns null until activate has stored a
     * config.
     */
    @JvmStatic
    fun getConfigProvider(): RealConfigProvider? =
        config?.let { ConfigProviderWrapper(it) }

    @JvmStatic
    fun getStrategyVersion(): Int {
        // Returns -1 both when the library is not loaded and when the native call throws, so
        // callers cannot tell the two cases apart.
        if (!loaded.get()) return -1
        return try {
            nativeGetStrategyVersion()
        } catch (e: Throwable) {
            Logging.e("getStrategyVersion error", e)
            -1
        }
    }

    @JvmStatic
    fun getConstPoolVersion(): Long {
        if (!loaded.get()) return -1L
        return try {
            nativeGetConstPoolVersion()
        } catch (e: Throwable) {
            Logging.e("getConstPoolVersion error", e)
            -1L
        }
    }

    @JvmStatic
    fun loadConstPoolExtra(extraConfigs: List<String>?) {
        // Nothing is stored when the library is not loaded.
        if (!loaded.get()) return
        this.extraConfigs = extraConfigs
        try {
            nativeLoadConstPoolExtra(extraConfigs)
        } catch (e: Throwable) {
            Logging.e("loadConstPoolExtra error", e)
        }
    }

    @JvmStatic
    fun isActivated(): Boolean {
        // A throwing native check also yields false, so activate would go on and activate again.
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return false
        }
        return try {
            nativeIsActivated()
        } catch (e: Throwable) {
            Logging.e("isActivated error", e)
            false
        }
    }

    @JvmStatic
    fun registerReporter(reporter: Reporter) {
        this.reporter = reporter
    }

    /**
     * 初始化引擎。返回 [InitStatistics]；未能激活时返回 null。
     */
    @JvmStatic
    fun activate(config: ConfigProvider?): InitStatistics? {
        // Taken before every check, so the reported totalCost includes the library load and the
        // native activation.
        val t0 = System.nanoTime()
        if (config == null) {
            return null
        }
        val enableLog = config.enableLog()
        // Logging is switched first, so even the "activate disable" message follows the config's
        // log setting.
        Logging.setEnable(enableLog)
        if (!config.enableActivate()) {
            Logging.d("activate disable")
            return null
        }
        // Created once and reused by later activations; report posts its tasks to this handler and
        // drops the report silently when it is null.
        if (BpeaHandlerHolder.handler == null) {
            BpeaHandlerHolder.handler = BPEAHandler(
                ViewUtils.getLooper(BpeaHandlerHolder.handlerSource),
            )
        }
        // The library load is tried on every activate call that gets this far, and loaded always
        // reflects the latest attempt.
        loadSo(enableLog)
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return null
        }
        // A second activation returns null without replacing the stored config, so the first
        // provider stays in use.
        if (isActivated()) {
            Logging.d("service has been activated")
            return null
        }
        this.config = config
        val reportSampleRate = config.reportSampleRate()
        // Example: a rate of 1 or more always reports. A rate of 0.25 reports when the draw in
        // [0,1) is at most 0.25, so about one call in four. Zero or a negative rate never reports.
        val enableReport = (reportSampleRate >= 1) ||
            (reportSampleRate > 0 && Random.Default.nextDouble(0.0, 1.0) <= reportSampleRate)
        config.context?.let { c -> OfflineHelper.init(c) }
        // These flags and the stored config stay set even when activate later returns null because
        // the strategy config is empty.
        enableValidate = config.enableValidateAbility()
        enableNameList = config.enableNameListAbility()
        // In mock mode the strategy comes from OfflineHelper instead of the provider.
        val strategyConfig: String? = if (OfflineHelper.isEnableMock()) {
            OfflineHelper.takeLocalStrategy()
        } else {
            config.strategyConfig
        }
        if (strategyConfig.isNullOrEmpty()) {
            Logging.d("strategy config is null")
            return null
        }
        val initStats = nativeActivate(
            config,
            strategyConfig,
            config.constPoolConfig?.baseConfigs,
            config.strategyAllowList,
            config.strategyBlockList,
            enableLog,
            config.capacity(),
            config.tc(),
            config.enableCallbackWithoutStrategy(),
            config.builtinConfig,
            config.builtinStrategyConfig,
        )
        // The cost is in microseconds: 2,500,000 ns becomes 2500. It is only filled in when this
        // activation was sampled.
        if (enableReport && initStats != null) {
            initStats.totalCost = (System.nanoTime() - t0) / 1000
        }
        if (enableLog) {
            Logging.d("activate cost time ${(System.nanoTime() - t0) / 1000} μs")
        }
        if (enableReport) {
            // A null initStats is ignored inside report.
            report("pns_decision_init_stats", initStats)
        }
        return initStats
    }

    @JvmStatic
    fun updateConfig(config: ConfigProvider?) {
        // Only strategyConfig is forwarded; a null provider passes null, and loaded is not checked
        // here.
        nativeUpdateConfig(config?.strategyConfig)
    }

    fun loadBloomFilters(strategyConfig: String?): Int {
        // When the library is not loaded, each bloom-filter method returns -1 or does nothing;
        // otherwise the value comes straight from native code.
        if (!loaded.get()) return -1
        return nativeInitBloomFilters(strategyConfig)
    }

    fun loadBloomFilter(key: String?, path: String?): Int {
        if (!loaded.get()) return -1
        return nativeLoadBloomFilter(key, path)
    }

    fun bloomFilterContains(key: String?, value: String?): Int {
        if (!loaded.get()) return -1
        return nativeBloomFilterContains(key, value)
    }

    fun bloomFilterInsert(key: String?, value: String?) {
        if (!loaded.get()) return
        nativeBloomFilterInsert(key, value)
    }

    fun bloomFilterVersion(key: String?): Long {
        if (!loaded.get()) return -1L
        return nativeBloomFilterVersion(key)
    }

    @JvmStatic
    fun destroy() {
        // The loaded flag and the stored config are left unchanged after native resources are
        // freed.
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return
        }
        try {
            nativeDestroy()
        } catch (e: Throwable) {
            Logging.e("destroy error", e)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun validate(triggerContext: TriggerContext?, callback: AsyncCallback?): ExecuteResult? {
        // The forbidden filter is applied here only to the synchronous result; async results get
        // applyInheritedForbidden inside the wrapped callback.
        val executeResult = validateInternal(triggerContext, callback)
        executeResult?.applyForbiddenFilter()
        return executeResult
    }

    @ObsoleteMarker
    @JvmStatic
    @Throws(JSONException::class)
    fun validate(logContext: LogContext?, callback: AsyncCallback?): ExecuteResult? {
        // Delegates to the TriggerContext overload through a cast.
        return validate(logContext as TriggerContext?, callback)
    }

    @Throws(JSONException::class)
    private fun validateInternal(triggerContext: TriggerContext?, callback: AsyncCallback?): ExecuteResult? {
        if (triggerContext == null) return null

        // This pass runs even when the engine is not loaded, using the config's allow and block
        // lists, which are null before activate.
        val beforeSync = StrategyRegistry.run(
            triggerContext, TriggerType2.BEFORE_REMOTE,
            config?.strategyAllowList, config?.strategyBlockList,
        )
        // A "stop_others" errorMsg skips both the native engine and the AFTER_REMOTE pass.
        if ("stop_others" == beforeSync?.errorMsg) return beforeSync

        // With validation off, the result is BEFORE_REMOTE merged with AFTER_REMOTE using
        // resolveBlockWins = false; without a BEFORE_REMOTE result, the AFTER_REMOTE result is
        // returned alone and may be null.
        if (!enableValidate) {
            val fallback = StrategyRegistry.run(
                triggerContext, TriggerType2.AFTER_REMOTE,
                config?.strategyAllowList, config?.strategyBlockList,
            )
            if (beforeSync == null) return fallback
            beforeSync.merge(fallback, resolveBlockWins = false)
            return beforeSync
        }

        val t0 = System.nanoTime()
        // A missing id or biz becomes an empty string and then fails the params check below.
        val triggerId = triggerContext.triggerId() ?: ""
        val triggerBiz = (triggerContext.stringForKey("trigger_biz") ?: "")
        // Each guard from here returns beforeSync alone, without an AFTER_REMOTE pass.
        if (!loaded.get()) {
            Logging.d("Not initialized yet")
            return beforeSync
        }
        // A single snapshot of the provider is used for the checks and settings below.
        val config = this.config
        if (config == null || triggerId.isEmpty() || triggerBiz.isEmpty()) {
            Logging.d("params check fail")
            return beforeSync
        }
        val enableLog = config.enableLog()
        if (!config.bizEnable(triggerBiz)) {
            Logging.d("biz $triggerBiz has been downgrade")
            return beforeSync
        }
        if (!config.triggerIdEnable(triggerId)) {
            Logging.d("trigger id $triggerId has been downgrade")
            return beforeSync
        }
        // The native engine pulls parameters by key from triggerContext on demand; null values are
        // logged and then passed through unchanged.
        val provider = ParamProvider { key ->
            val value = triggerContext.anyForKey(key)
            if (value == null) {
                Logging.d("ParamProvider query key $key is null ")
            }
            value
        }

        val reportSampleRate = config.reportSampleRate()
        // Sampling is drawn again on each validate call and shared by this call's synchronous and
        // asynchronous results.
        val enableReport = reportSampleRate >= 1 ||
            (reportSampleRate > 0 && Random.Default.nextDouble(0.0, 1.0) <= reportSampleRate)
        // Captured now, so results that arrive later through the callback inherit the forbidden
        // actions of this call's BEFORE_REMOTE pass.
        val forbidden = beforeSync?.forbiddenActions ?: emptySet()
        val wrappedCallback = object : AsyncCallback {
            // The order is forbidden filter, statistics, caller callback, then log and report, so
            // the caller receives the filtered result before reporting runs.
            override fun onCall(result: ExecuteResult?) {
                result?.applyInheritedForbidden(forbidden)
                if (enableReport && result != null) {
                    val stats = result.statistics
                    if (stats != null) {
                        stats.triggerBiz = triggerBiz
                        stats.strategyStats = result.results
                    }
                }
                callback?.onCall(result)
                if (enableLog) logcatExecuteResult(result, triggerId, triggerBiz)
                if (enableReport) reportValidate(result?.statistics)
            }
        }

        // Any Throwable from native becomes null, and the method then returns the AFTER_REMOTE
        // result instead.
        val syncResult: ExecuteResult? = try {
            val blockStrategies = beforeSync?.blockStrategies
            val allowStrategies = beforeSync?.allowStrategies
            // An empty allow list counts the same as none.
            val hasCustomAllow = allowStrategies?.isNotEmpty() == true
            nativeValidate(
                triggerId, triggerBiz, provider, wrappedCallback,
                blockStrategies, allowStrategies, hasCustomAllow,
            )
        } catch (e: Throwable) {
            Logging.e("validate error", e)
            null
        }
        // Only the synchronous result gets totalCostTime, in microseconds since the local t0.
        if (enableReport && syncResult != null) {
            val stats = syncResult.statistics
            if (stats != null) {
                stats.triggerBiz = triggerBiz
                stats.strategyStats = syncResult.results
                stats.totalCostTime = (System.nanoTime() - t0) / 1000
            }
        }
        if (enableLog) {
            logcatExecuteResult(syncResult, triggerId, triggerBiz)
            Logging.d("triggerId $triggerId triggerBiz $triggerBiz validate cost time:${(System.nanoTime() - t0) / 1000} μs")
        }
        if (enableReport) reportValidate(syncResult?.statistics)
        // The BEFORE_REMOTE result is merged with resolveBlockWins = true, while the AFTER_REMOTE
        // result below uses false.
        syncResult?.merge(beforeSync, resolveBlockWins = true)
        // This reads the field again rather than the local snapshot taken above.
        val asyncFallback = StrategyRegistry.run(
            triggerContext, TriggerType2.AFTER_REMOTE,
            this.config?.strategyAllowList, this.config?.strategyBlockList,
        )
        if (syncResult == null) return asyncFallback
        syncResult.merge(asyncFallback, resolveBlockWins = false)
        return syncResult
    }

    @JvmStatic
    fun isInNameList(nameListKey: String?, value: String?): Boolean? {
        // Timing happens only when logging is enabled; a null config skips it.
        val t0 = if (config?.enableLog() == true) System.nanoTime() else 0L
        val result = isInNameList(nameListKey, value, false)
        if (config?.enableLog() == true) {
            Logging.d("name list $value query cost time ${(System.nanoTime() - t0) / 1000} μs")
        }
        return result
    }

    @JvmStatic
    fun isInNameList(nameListKey: String?, value: String?, isRegex: Boolean): Boolean? {
        // Null means no answer: the feature is off, the library is not loaded, an argument is null
        // or empty, or the native call failed.
        if (!enableNameList) return null
        if (!loaded.get()) return null
        if (nameListKey.isNullOrEmpty() || value.isNullOrEmpty()) return null
        return try {
            nativeIsInNameList(nameListKey, value, isRegex)
        } catch (e: Throwable) {
            Logging.e("isInNameList error", e)
            null
        }
    }

    private fun reportValidate(statistics: DecisionStatistics?) {
        // DecisionStatistics implements the Params contract; null short-
        // circuits inside [RuleEngineService.report] below.
        report("pns_decision_execute_result", statistics)
    }

    /**
     * Emits synchronously on the caller's thread, unlike report, and logs any failure.
     */
    internal fun reportFallback(eventName: String, statistics: Params?) {
        if (statistics == null) return
        runCatching { emit(eventName, statistics) }
            .onFailure { e -> Logging.e("fallback report failed", e) }
    }

    /**
     * Emission is posted to the BPEA handler; with no handler nothing is sent, and a failure to
     * post is only logged.
     */
    private fun report(eventName: String?, statistics: Params?) {
        if (eventName == null || statistics == null) return
        val task = Runnable {
            TraceLogger.begin("RuleEngineService@cd5a.report${'$'}1L")
            emit(eventName, statistics)
            TraceLogger.end("RuleEngineService@cd5a.report${'$'}1L")
        }
        runCatching {
            BpeaHandlerHolder.handler?.let { ViewUtils.postTask(it, task) }
        }.onFailure { e ->
            Logging.e("post task fail,", e)
        }
    }

    /**
     * Falls back to ErrorReporter2 with the statistics' category, metrics and extras when no
     * reporter is registered.
     */
    private fun emit(eventName: String, statistics: Params) {
        reporter?.report(eventName, statistics)
            ?: ErrorReporter2.report(eventName, statistics.category, statistics.metrics, statistics.extras)
    }

    fun loadSo(enableLog: Boolean) {
        val t0 = if (enableLog) System.nanoTime() else 0L
        // A failed later load sets loaded back to false.
        loaded.set(NativeLibraryLoader.load("pns_ttmachine_adapter"))
        if (enableLog) {
            Logging.d("load so cost ${(System.nanoTime() - t0) / 1000} μs")
        }
    }

    private fun logcatExecuteResult(
        executeResult: ExecuteResult?,
        triggerId: String,
        triggerBiz: String,
    ) {
        // Logs one line per sub-result that has at least one action.
        if (executeResult == null) return
        val results = executeResult.results ?: return
        for (subResult in results) {
            val actions = subResult.actions
            if (actions.isNullOrEmpty()) continue
            Logging.d("triggerId $triggerId triggerBiz $triggerBiz strategy ${subResult.strategyName} result hit's actions ${subResult.actionNames}")
        }
    }


    // ---- native bridge ----

    private external fun nativeActivate(
        provider: ConfigProvider,
        strategyConfig: String?,
        baseConfigs: List<String>?,
        strategyAllowList: List<String>?,
        strategyBlockList: List<String>?,
        enableLog: Boolean,
        capacity: Long,
        tc: Int,
        enableCallbackWithoutStrategy: Boolean,
        builtinConfig: String?,
        builtinStrategyConfig: List<String>?,
    ): InitStatistics?

    private external fun nativeValidate(
        triggerId: String,
        triggerBiz: String,
        paramProvider: ParamProvider?,
        callback: AsyncCallback?,
        blockStrategies: List<String>?,
        allowStrategies: List<String>?,
        hasCustomAllowList: Boolean,
    ): ExecuteResult?

    private external fun nativeDestroy()

    /**
     * The result comes only from native code; Kotlin-side callers wrap it with the loaded check
     * and error handling.
     */
    private external fun nativeIsActivated(): Boolean

    private external fun nativeGetStrategyVersion(): Int

    private external fun nativeGetConstPoolVersion(): Long

    private external fun nativeLoadConstPoolExtra(configs: List<String>?)

    private external fun nativeUpdateConfig(strategyConfig: String?)

    /**
     * May return null, which isInNameList passes on unchanged.
     */
    private external fun nativeIsInNameList(
        nameListKey: String?,
        value: String?,
        isRegex: Boolean,
    ): Boolean?

    private external fun nativeBloomFilterVersion(key: String?): Long

    /**
     * Builds the bloom filters described by a strategy config and returns a native status code.
     */
    private external fun nativeInitBloomFilters(strategyConfig: String?): Int

    private external fun nativeLoadBloomFilter(fileKey: String?, filePath: String?): Int

    private external fun nativeBloomFilterContains(fileKey: String?, element: String?): Int

    private external fun nativeBloomFilterInsert(fileKey: String?, element: String?)
}
