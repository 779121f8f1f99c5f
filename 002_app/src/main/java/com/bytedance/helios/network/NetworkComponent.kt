/*
 * Keeps process-wide network monitoring state that links the host app to request hooks: host data
 * sits in hostRuntime, service instances in runtimeRegistry, and the rule engine and monitors in
 * two bridges. Most getters read through these holders and fall back to null, empty or fixed
 * defaults when the host proxy or settings snapshot is absent. init is expected to run first; it
 * stores app info and the settings getter, binds the proxy (which also sets the kids-mode and
 * regression flags), and then loads a snapshot. OkHttp and TTNet services are built on first
 * lookup, and selectService routes numeric API ids to them.
 */
package com.bytedance.helios.network

import app.ui.EventBus2
import app.ui.ErrorReporter2
import app.ui.HookConfig
import app.ui.HostRuntime
import app.ui.NativeInterceptorHolder
import app.ui.NativeRequestInterceptor
import app.ui.NetworkDebugMode
import app.ui.NetworkEventListener
import app.ui.NetworkInitializer
import app.ui.PerformanceNode
import app.ui.PerformanceTrack
import app.ui.PumbaaObserveBridge
import app.ui.PumbaaPolicyBridge
import app.ui.RequestObserver
import app.ui.ResourceCloser
import app.ui.RuntimeRegistry
import app.ui.SampleRateChecker
import app.ui.ThreadBinder
import app.ui.TrackingToken
import app.ui.UrlConnectionService
import com.bytedance.helios.network.api.config.NetworkConfig
import com.bytedance.helios.network.api.config.NetworkSettingsSnapshot
import com.bytedance.helios.network.api.config.SampleRateConfig
import com.bytedance.helios.network.api.service.INetworkApiService
import com.bytedance.helios.network.api.service.IOkHttpService
import com.bytedance.helios.network.api.service.ITTNetService
import com.bytedance.helios.network.runtime.host.model.NetworkAppInfo
import com.bytedance.helios.network.runtime.host.model.NetworkEventMonitor
import com.bytedance.helios.network.runtime.host.model.NetworkExceptionMonitor
import com.bytedance.helios.network.runtime.host.model.NetworkHostProxy
import com.bytedance.helios.network.runtime.host.model.NetworkInitCallback
import com.bytedance.helios.network.runtime.host.model.NetworkStore
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager
import com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService
import com.bytedance.pumbaa.utility.worker.PumbaaEfficientThread
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * All state lives in the four fields below and changes only through plain assignments.
 */
object NetworkComponent {
    /**
     * Holds app info, the settings getter and current snapshot, the host proxy and the kids-mode
     * and regression flags.
     */
    @JvmField
    val hostRuntime = HostRuntime()
    /**
     * Holds the URLConnection, OkHttp and TTNet services together with the providers and loaded
     * flags used for lazy creation.
     */
    @JvmField
    val runtimeRegistry = RuntimeRegistry(0)
    @JvmField
    val pumbaaPolicyBridge = PumbaaPolicyBridge()
    @JvmField
    val pumbaaObserveBridge = PumbaaObserveBridge()
    fun appInfo(): NetworkAppInfo? = hostRuntime.appInfo
    fun initTimeMillis(): Long = hostRuntime.initTimeMillis
    fun isKidsModeEnabled(): Boolean = hostRuntime.kidsModeEnabled
    fun isRegressionTestEnv(): Boolean = hostRuntime.regressionTestEnv
    /**
     * Returns an empty string when the proxy or its getter is missing, so callers cannot tell "not
     * provided" from an empty region.
     */
    fun currentRegion(): String = hostRuntime.proxy?.currentRegionGetter?.invoke() ?: ""
    fun regionSource(): String = hostRuntime.proxy?.regionSourceGetter?.invoke() ?: ""
    fun userRegion(): String = hostRuntime.proxy?.userRegionGetter?.invoke() ?: ""
    fun settingsSnapshot(): NetworkSettingsSnapshot? {
        return hostRuntime.settingsSnapshot
    }

    /**
     * Replaces the proxy and every sink taken from it at once; a null proxy clears the rule
     * engine, monitors and store. A rule engine that is not an IRuleEngineService also ends up as
     * null because of the safe cast.
     */
    private fun bindCommonProxy(proxy: NetworkHostProxy?) {
        hostRuntime.proxy = proxy
        updatePolicyEngine(proxy?.ruleEngine as? IRuleEngineService)
        pumbaaObserveBridge.eventMonitor = proxy?.eventMonitor
        pumbaaObserveBridge.exceptionMonitor = proxy?.exceptionMonitor
        pumbaaObserveBridge.store = proxy?.store
        // Must come after the proxy is assigned, because the scene flags are read through
        // hostRuntime.proxy.
        refreshSceneFlags()
    }

    fun updateAppInfo(appInfo: NetworkAppInfo?) {
        hostRuntime.appInfo = appInfo
    }
    
    /**
     * The getter is only stored here; the snapshot stays unchanged until refreshSettings invokes
     * the getter.
     */
    fun updateSettingsGetter(settingsGetter: (() -> NetworkSettingsSnapshot)?) {
        hostRuntime.settingsGetter = settingsGetter
    }

    fun settingsGetterProvider(): (() -> NetworkSettingsSnapshot)? {
        return hostRuntime.settingsGetter
    }

    fun updateCommonProxy(proxy: NetworkHostProxy?) {
        bindCommonProxy(proxy)
    }

    /**
     * Overrides a single monitor; a later updateCommonProxy call replaces it with the proxy's
     * monitor.
     */
    fun updateEventMonitor(eventMonitor: NetworkEventMonitor?) {
        pumbaaObserveBridge.eventMonitor = eventMonitor
    }

    fun updateExceptionMonitor(exceptionMonitor: NetworkExceptionMonitor?) {
        pumbaaObserveBridge.exceptionMonitor = exceptionMonitor
    }

    fun updateStore(store: NetworkStore?) {
        pumbaaObserveBridge.store = store
    }

    fun updatePolicyEngine(policyEngine: IRuleEngineService?) {
        pumbaaPolicyBridge.policyEngine = policyEngine
    }

    fun updateSettingsSnapshot(snapshot: NetworkSettingsSnapshot?) {
        hostRuntime.settingsSnapshot = snapshot
    }

    /**
     * When no getter is set, the stored snapshot is replaced with null rather than kept.
     */
    fun refreshSettings(): NetworkSettingsSnapshot? {
        val refreshed = hostRuntime.settingsGetter?.invoke()
        hostRuntime.settingsSnapshot = refreshed
        return refreshed
    }

    fun updateRegressionTestEnv(regressionTestEnv: Boolean) {
        hostRuntime.regressionTestEnv = regressionTestEnv
    }

    fun updateKidsModeEnabled(kidsModeEnabled: Boolean) {
        hostRuntime.kidsModeEnabled = kidsModeEnabled
    }

    /**
     * Only an explicit true counts; a missing proxy, map or entry yields null, which becomes
     * false. For example, a sceneStatusGetter map without "is_kids_mode" leaves kids mode off.
     */
    private fun refreshSceneFlags() {
        if (hostRuntime.proxy != null) {
            updateKidsModeEnabled(sceneFlag("is_kids_mode") == true)
            updateRegressionTestEnv(sceneFlag("is_regression_test") == true)
        } else {
            updateKidsModeEnabled(false)
            updateRegressionTestEnv(false)
        }
    }

    /**
     * Looks up the scene's getter in the proxy's map and invokes it, giving null when any link is
     * absent.
     */
    fun sceneFlag(scene: String): Boolean? {
        return hostRuntime.proxy?.sceneStatusGetter?.get(scene)?.invoke()
    }

    /**
     * A missing snapshot or network config counts as disabled.
     */
    fun isNetworkEnabled(): Boolean = networkConfigOrNull()?.enabled == true

    /**
     * True for a debug build, for an app channel listed in the snapshot's testEnvChannels, or in a
     * regression test environment. For example, channel "beta" with testEnvChannels containing
     * "beta" returns true even in a release build.
     */
    fun isOfflineEnv(): Boolean {
        val appInfo = appInfo()
        val settingsSnapshot = settingsSnapshot()
        return appInfo?.isDebug == true ||
            settingsSnapshot?.testEnvChannels?.any { it == appInfo?.channel } == true ||
            isRegressionTestEnv()
    }
    fun sampleRateConfigOrNull(): SampleRateConfig? = settingsSnapshot()?.sampleRateConfig
    fun networkConfigOrNull(): NetworkConfig? = settingsSnapshot()?.networkConfig
    fun ttpRegionsOrNull(): Set<String>? = settingsSnapshot()?.ttpRegion
    fun settingsVersionOrNull(): String? = settingsSnapshot()?.version
    fun appCheckScenes(): Set<String> = settingsSnapshot()?.checkAppScenes ?: emptySet()
    /**
     * With no snapshot value, the default is 2 seconds, which is 2000 ms.
     */
    fun backgroundFreezeDurationMillis(): Long =
        settingsSnapshot()?.backgroundFreezeDuration ?: TimeUnit.SECONDS.toMillis(2)
    /**
     * Defaults to 0.1 when the network config or its field is missing.
     */
    fun interceptorCheckSampleRate(): Double = networkConfigOrNull()?.interceptorCheckSample ?: 0.1
    fun getEventMonitor(): NetworkEventMonitor? = pumbaaObserveBridge.eventMonitor
    fun sparkEvent(event: String): Map<String, String>? = hostRuntime.proxy?.getSparkEvent?.invoke(event)
    fun store(): NetworkStore? = pumbaaObserveBridge.store
    fun policyEngine(): IRuleEngineService? = pumbaaPolicyBridge.policyEngine
    fun updateUrlConnectionService(urlConnectionService: UrlConnectionService?) {
        runtimeRegistry.urlConnectionService = urlConnectionService
    }

    /**
     * URLConnection has no lazy provider, so once this is cleared, selectService returns null for
     * its ids until a new service is set.
     */
    internal fun disableUrlConnectionService() {
        updateUrlConnectionService(null)
    }
    /**
     * Marks the service as loaded even when null is passed, so the provider is never invoked later
     * and the null stays.
     */
    internal fun updateOkHttpService(okHttpService: IOkHttpService?) {
        runtimeRegistry.okHttpService = okHttpService
        runtimeRegistry.okHttpServiceLoaded = true
    }
    internal fun updateTTNetService(ttNetService: ITTNetService?) {
        runtimeRegistry.ttNetService = ttNetService
        runtimeRegistry.ttNetServiceLoaded = true
    }

    fun afterRegisterTTNetInterceptor(interceptors: Any?) {
        hostRuntime.proxy?.doAfterRegisterTTNetInterceptor?.invoke(interceptors)
    }
    fun beforeRegisterTTNetInterceptor(interceptors: Any?) {
        hostRuntime.proxy?.doBeforeRegisterTTNetInterceptor?.invoke(interceptors)
    }
    fun urlConnectionServiceOrNull(): UrlConnectionService? = runtimeRegistry.urlConnectionService
    fun eventMonitorOrNull(): NetworkEventMonitor? = getEventMonitor()
    fun exceptionMonitor(): NetworkExceptionMonitor? = pumbaaObserveBridge.exceptionMonitor
    /**
     * Checks the loaded flag rather than testing for null, so a provider that returns null is
     * invoked only once.
     */
    fun ttNetServiceOrNull(): ITTNetService? {
        // The service is created from its provider on first use
        if (!runtimeRegistry.ttNetServiceLoaded) {
            runtimeRegistry.ttNetService = runtimeRegistry.ttNetServiceProvider.invoke()
            runtimeRegistry.ttNetServiceLoaded = true
        }
        return runtimeRegistry.ttNetService
    }
    fun okHttpServiceOrNull(): IOkHttpService? {
        // The service is created from its provider on first use
        if (!runtimeRegistry.okHttpServiceLoaded) {
            runtimeRegistry.okHttpService = runtimeRegistry.okHttpServiceProvider.invoke()
            runtimeRegistry.okHttpServiceLoaded = true
        }
        return runtimeRegistry.okHttpService
    }
    fun deviceIdOrNull(): String? = hostRuntime.proxy?.deviceIdGetter?.invoke()
    fun installIdOrNull(): String? = hostRuntime.proxy?.installIdGetter?.invoke()
    fun sandboxState(): String? = hostRuntime.proxy?.sandboxStateGetter?.invoke()
    /**
     * For example, 400102 goes to okHttpServiceOrNull, which may build the service on this call,
     * while an unlisted id such as 400002 gives null.
     */
    fun selectService(serviceId: Int): INetworkApiService? {
        // API ids served by URLConnection, OkHttp and TTNet respectively
        return when (serviceId) {
            400000, 400001 -> runtimeRegistry.urlConnectionService
            400101, 400102, 400103 -> okHttpServiceOrNull()
            400203, 400204, 400205 -> ttNetServiceOrNull()
            else -> null
        }
    }
    /**
     * Starts the named track and opens a node under the category. Returns null when no track
     * exists or when any step throws, in which case the error is reported under a fixed tag.
     */
    internal fun startTracking(name: String, category: String): TrackingToken? {
        return try {
            val track = PumbaaPerformanceTrackManager.getTrack(name)
            track?.begin()
            track?.let { TrackingToken(it, it.createNode(category)) }
        } catch (throwable: Throwable) {
            ResourceCloser.report("network_component_start_tracking_error", throwable)
            null
        }
    }
    /**
     * Stops the node before releasing the track; the casts silently skip tokens whose parts are of
     * other types.
     */
    internal fun stopTracking(token: TrackingToken?) {
        (token?.node as? PerformanceNode)?.stop()
        (token?.track as? PerformanceTrack)?.release()
    }
    fun switchEventHandler(handler: RequestObserver, enable: Boolean) {
        runtimeRegistry.eventHandlerSwitch(handler, enable)
    }
    /**
     * Returns whatever the host interceptor returns, or null when there is no proxy or no
     * interceptor.
     */
    fun onNativeRequestIntercepted(url: String, headers: Map<String, String>, clientCertificates: List<String>): Set<String>? {
        return hostRuntime.proxy?.nativeRequestInterceptor?.invoke(url, headers, clientCertificates)
    }
    fun onPreInvokeIntercepted(api: Int, method: String, className: String, instance: Any?, args: Array<Any?>, proxy: String, config: HookConfig) {
        hostRuntime.proxy?.preInvokeInterceptor?.intercept(api, method, className, instance, args, proxy, config)
    }
    fun onPostInvokeIntercepted(api: Int, method: String, className: String, instance: Any?, args: Array<Any?>, returnObj: Any?, config: HookConfig, wasThrow: Boolean) {
        hostRuntime.proxy?.postInvokeInterceptor?.intercept(api, method, className, instance, args, returnObj, config, wasThrow)
    }
    fun updateSettings() {
        // The version is read before the refresh so it can be compared with the version of the new
        // snapshot.
        val previousVersion = settingsVersionOrNull()
        updateSettingsSnapshot(refreshSettings())
        if (previousVersion != settingsVersionOrNull()) {
            
        }
    }
    fun notifySpark(event: String, map: Map<String, String>) {
        hostRuntime.proxy?.notifySpark?.invoke(event, map)
    }
    /**
     * Logs every call without sampling, unlike reportPerfUs.
     */
    fun reportPerf(uri: String, time: Long) {
        ErrorReporter2.logEvent(
            "sky_eye_apm_log", JSONObject().put("EventName", "MethodTimeCost"),
            JSONObject().put(uri, time), null
        )
    }
    /**
     * JSONObject.put can throw JSONException, which is declared here for Java callers.
     */
    @Throws(JSONException::class)
    fun reportPerfUs(uri: String, time: Float) {
        // Uses a rate of 0.0001 when no sample-rate config is present; the event is dropped
        // whenever SampleRateChecker.shouldSample rejects it.
        val sample = sampleRateConfigOrNull()?.localAPMConfig ?: 0.0001
        if (!SampleRateChecker.shouldSample(sample)) return
        ErrorReporter2.logEvent(
            "sky_eye_apm_log", JSONObject().put("EventName", "MethodTimeCost_us"),
            JSONObject().put(uri, time), null
        )
    }
    fun monitorThrowable(e: Throwable, tag: String, extra: Map<String, String>) {
        pumbaaObserveBridge.exceptionMonitor?.monitorThrowable(e, tag, extra)
    }
    fun recordFrequency(key: String, group: String) {
        PumbaaPerformanceTrackManager.recordFrequency(key, group)
    }
    fun reportPerformanceError(e: Throwable, tag: String) {
        ResourceCloser.report(tag, e)
    }
    /**
     * The message falls back to the tag for the report text, while the extra map records the
     * literal string "null".
     */
    fun reportException(tag: String, message: String?, e: Throwable) {
        ErrorReporter2.reportThrowable(message ?: tag, e, mapOf("tag" to tag, "message" to (message ?: "null")))
    }
    /**
     * The order of these steps matters: the proxy has to be bound before its scene flags are read,
     * and the snapshot has to be loaded before isOfflineEnv uses it below.
     */
    fun init(
        appInfo: NetworkAppInfo,
        bridge: NetworkHostProxy?,
        settingsGetter: () -> NetworkSettingsSnapshot,
        networkInitCallback: NetworkInitCallback?,
        debug: Boolean
    ) {
        updateAppInfo(appInfo)
        updateSettingsGetter(settingsGetter)
        updateCommonProxy(bridge)
        updateSettingsSnapshot(refreshSettings())
        // Everything below runs only when NetworkDebugMode reports that it is enabled.
        if (NetworkDebugMode.isEnabled()) {
            if (NetworkDebugMode.isEnabled()) {
                NativeInterceptorHolder.interceptor = NativeRequestInterceptor()
            }
            NetworkInitializer.init()
            val application = appInfo.application
            // Holding the class lock keeps initialization and the handler read together with
            // respect to any other code that locks the same class.
            val threadHandler = synchronized(PumbaaEfficientThread::class.java) {
                PumbaaEfficientThread.initialize()
                PumbaaEfficientThread.threadHandler
            }
            ThreadBinder.bind(application, threadHandler)
            // Computed once at this point from the snapshot loaded above, since isOfflineEnv reads
            // its testEnvChannels.
            EventBus2.offlineEnv = isOfflineEnv()
            val listener = NetworkEventListener()
            val listeners = EventBus2.listeners
            // Adds the listener only when no equal one is already registered, so calling init
            // again does not add duplicates under equality.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            // The callback fires only after all of the setup above has run, and never when the
            // debug branch is skipped.
            networkInitCallback?.onInitialized()
        }
    }
}
