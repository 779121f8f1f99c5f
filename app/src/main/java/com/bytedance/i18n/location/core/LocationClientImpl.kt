/*
 * Implements LocationClient as a stateful facade over a LocationPipeline, with init, location
 * lookups, permission queries and app lifecycle hooks all reading the same nullable fields.
 * Initialization runs as addInitCallback, then startInitialization (cert and region checks, then a
 * consent check posted to the main handler), then initLocationManager, which builds the pipeline
 * and sets initialized; queued callbacks are released through notifyInitCallbacks. resetState
 * tears this down and bumps initGeneration so any init work still in flight is dropped. Both
 * location entry points first run the before-location consent trigger and report the request, then
 * use the pipeline or, when it is absent, answer with an error chosen from lastErrorCode.
 */
package com.bytedance.i18n.location.core

import app.ui.ObsoleteMarker
import app.ui.LocationConsumer
import helpers.ObjectRef
import helpers.HandlerHolder
import helpers.WorkerHandlerHolder
import app.ui.Telemetry
import app.ui.Logger7
import app.ui.CertService
import app.ui.LocationEventReporter
import helpers.CertInstaller
import app.ui.LocationClientHolder
import app.ui.ClientConfig2
import app.ui.LocationRequest
import app.ui.LocationObserver
import app.ui.CacheManager5
import app.ui.LastLocationResult
import app.ui.LocationConsumerManager
import app.ui.LocationPipeline
import app.ui.LocationStore
import app.ui.LocationContext
import app.ui.CertResponseFetcher
import helpers.RequestGate
import helpers.ConsentTrigger
import helpers.InitCallback
import helpers.PermissionLabels
import helpers.RefreshTask
import helpers.ProbeTask
import helpers.DowngradeTask
import helpers.ConsentPostTask
import helpers.ConsentCheckTask
import helpers.InitFinisher
import helpers.UnregisterReceiverTask
import helpers.CurrentLocationTask
import helpers.CurrentLocationCallback
import helpers.LastLocationHookStrategy
import helpers.CurrentLocationHookStrategy

import android.content.Context
import android.os.SystemClock

import com.bytedance.i18n.location.api.LocationClient
import com.bytedance.i18n.location.api.LocationData

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import org.json.JSONObject

import permission.LocationPermissionUtils

class LocationClientImpl : LocationClient {

    /**
     * Set only by initLocationManager and cleared by resetState; while null, both location entry
     * points skip the pipeline and reply with getCachedLocationForError.
     */
    @JvmField
    var locationManager: LocationPipeline? = null

    /**
     * Cleared when an init starts and read-and-cleared at the end of initLocationManager, where
     * its value becomes the downgradeActive argument of the SDK_INIT consent trigger.
     */
    @JvmField
    val downgradeFlag = AtomicBoolean(false)

    /**
     * Cleared on background and consumed by getAndSet(false) on foreground, so a true value
     * affects only the next onAppForeground.
     */
    @JvmField
    val downgradeSkipped = AtomicBoolean(false)

    @JvmField
    var locationController: CertService? = null

    @JvmField
    var appStatusMonitor: LocationStore? = null

    @JvmField
    var locationCache: CacheManager5? = null

    @JvmField
    var initParams: ClientConfig2? = null

    @JvmField
    var appContext: Context? = null

    /**
     * Read once from the cache prefs key "last_load_timestamp" when locationCache is first
     * created, then passed to the load report.
     */
    @JvmField
    var lastLoadTimestamp: Long = 0L

    /**
     * Guarded by initLock: true from the first addInitCallback that starts an init until
     * notifyInitCallbacks runs, so concurrent init requests only queue their callbacks.
     */
    @JvmField
    var initPending: Boolean = false

    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Captured by startInitialization and compared again in initLocationManager; every resetState
     * increments it, so init work from before a reset is ignored.
     */
    @JvmField
    val initGeneration: AtomicLong = AtomicLong(0L)

    @JvmField
    var lastErrorCode: Int = 0

    @JvmField
    val requestGate: RequestGate = RequestGate()

    @JvmField
    val initLock: Any = Any()

    /**
     * Guarded by initLock; holds every caller's callback, the starting caller's included, until
     * notifyInitCallbacks drains it.
     */
    @JvmField
    val pendingInitCallbacks: MutableList<(Int, String?) -> Unit> = ArrayList()

    @JvmField
    val locationConsumers: CopyOnWriteArrayList<LocationObserver> = CopyOnWriteArrayList()

    /**
     * Maps the stored error code to a preset failure result; with lastErrorCode 0, as left by
     * deInit, this falls through to INIT_FAIL_UNKNOWN.
     */
    fun getCachedLocationForError(): LocationData {
        return when (lastErrorCode) {
            -10004 -> LocationData.INIT_FAIL_REGION_BLOCKED.value
            -10003 -> LocationData.INIT_FAIL_CERT_INVALID.value
            -10002 -> LocationData.INIT_FAIL_CONSENT_INVALID.value
            -10001 -> LocationData.NO_HOOK_RESULT.value
            else -> LocationData.INIT_FAIL_UNKNOWN.value
        }
    }

    override fun getLastErrorCode(): Int = lastErrorCode

    override fun isInitialized(): Boolean = initialized.get()

    override fun hasConsent(): Boolean = initParams?.consentProvider?.invoke() ?: false

    /**
     * Converts getLocationPermissionState into a label for event reports: 1 gives "coarse", 2
     * gives "precise", and 0, no context or not initialized give "none".
     */
    fun getPermissionLevel(): String {
        if (!initialized.get()) {
            return "none"
        }
        val context = appContext ?: return "none"
        return when (getLocationPermissionState(context)) {
            1 -> "coarse"
            2 -> "precise"
            else -> "none"
        }
    }

    /**
     * Synchronous read of the stored location; it never starts a fresh fix, but works from hook
     * output or the pipeline storage.
     */
    @ObsoleteMarker
    fun getLastLocation(request: LocationRequest): LocationData {
        Logger7.d("LocationClient",
            "getLastLocation sync: ${locationManager ?: "not initialized"} ${request}")
        // start times only the path without a manager; the pipeline path measures its own cost
        // from managerStart.
        val start = SystemClock.uptimeMillis()
        // Runs before the request is reported, so the consent trigger fires even when the lookup
        // then fails.
        triggerBeforeLocationConsent()
        LocationEventReporter.reportRequest(getCertToken(request), "GPS", getPermissionLevel())

        val manager = locationManager
        if (manager != null) {
            val managerStart = SystemClock.uptimeMillis()
            request.certInfo?.method = "getLastKnownLocation"
            // bit 0: location service disabled, bit 1: no location permission
            val flags = (if (!manager.client.isLocationServiceEnabled(manager.appContext)) 1 else 0) or
                    ((if (!manager.client.isLocationPermissionGranted(manager.appContext)) 1 else 0) shl 1)
            val result: LastLocationResult
            // Any set bit means failure; for example, service off and no permission give 1 | 2 =
            // 3, and telemetry then gets the message "<errMsg>-3".
            if (flags != 0) {
                Logger7.e("LocationClient", "NO PERMISSION", null)
                result = LastLocationResult(LocationData.NO_PERMISSION.value, flags)
            } else {
                // Hooks may return an error result, swap the request or supply data; 125 tags this
                // call as the last-location path, as 124 does for the current-location one.
                val hookResult = manager.hookRegistry.dispatch("before_loc",
                    LocationContext(null, request, 125), LastLocationHookStrategy())
                val hookData = LocationPipeline.errorDataOf(hookResult)
                if (hookData != null) {
                    result = LastLocationResult(hookData, flags)
                } else {
                    val hookContext = hookResult.locationContext
                    // A hook that leaves the request null keeps the caller's request in place.
                    val hookRequest = hookContext.request ?: request
                    var cached = hookContext.data
                    if (cached == null) {
                        val storage = manager.storage
                        val level = manager.getLocationState()
                        // Level 1 reads coarseLocation and level 2 fineLocation; any other level,
                        // or a missing or invalid stored value, gives LocationData.EMPTY.
                        if (level == 1 || level == 2) {
                            cached = if (level == 1) storage.coarseLocation else storage.fineLocation
                            if (cached != null && cached.isValid()) {
                                // The stored object is flagged in place as a cache hit (cacheType
                                // 1) before it is returned.
                                cached.isCache = true
                                cached.cacheType = 1
                                val cert = hookRequest.certInfo?.cert
                                // Encryption uses the cert of the hook-adjusted request; a null
                                // result leaves the encrypted fields as they were.
                                val encrypted = manager.decryptor.encrypt(cached.latitude, cached.longitude, cert)
                                if (encrypted != null) {
                                    cached.encryptedLatitude = encrypted.first
                                    cached.encryptedLongitude = encrypted.second
                                }
                            } else {
                                cached = LocationData.EMPTY
                            }
                        } else {
                            cached = LocationData.EMPTY
                        }
                    }
                    result = LastLocationResult(cached, flags)
                }
            }
            val location = result.location
            val cost = SystemClock.uptimeMillis() - managerStart
            manager.reportLocation(request, location, cost, "GPS_cache")
            // result.allowed holds the permission bit flags computed above, so it is 0 on every
            // path that reached the hooks.
            val resultFlags = result.allowed
            Telemetry.reportLocation(location.errCode, cost, "getLast", request.scene,
                if (location.isValid()) "ok" else "fail",
                if (resultFlags != 0) "${location.errMsg}-$resultFlags" else location.errMsg,
                location.isCache, false)
            // Granularity filtering uses the caller's request and is the last step before the
            // value is returned.
            return LocationPipeline.filterByGranularity(location, request)
        }

        // Without a pipeline the error result is chosen from lastErrorCode and reported as a
        // failure under the "GPS_cache" source.
        val cached = getCachedLocationForError()
        val cost = SystemClock.uptimeMillis() - start
        LocationEventReporter.reportResult(cost, getCertToken(request), "GPS", "GPS_cache",
            getPermissionLevel(), cached.errCode, "fail", cached.isCache, cached.errMsg)
        Telemetry.reportLocation(cached.errCode, cost, "get_location",
            request.scene, "fail", cached.errMsg, cached.isCache, false)
        return cached
    }

    /**
     * Asynchronous counterpart of getLastLocation: the result reaches consumer either at once
     * (hook error, no permission, no pipeline) or later from CurrentLocationTask.
     */
    override fun requestCurrentLocation(consumer: LocationConsumer<LocationData>, request: LocationRequest) {
        Logger7.d("LocationClient",
            "getCurrentLocation: ${locationManager ?: "not initialized"} ${request}")
        val start = SystemClock.uptimeMillis()
        triggerBeforeLocationConsent()
        LocationEventReporter.reportRequest(getCertToken(request), "GPS", getPermissionLevel())

        val manager = locationManager
        if (manager != null) {
            val managerStart = SystemClock.uptimeMillis()
            // bit 0: location service disabled, bit 1: no location permission
            val flags = (if (!manager.client.isLocationServiceEnabled(manager.appContext)) 1 else 0) or
                    ((if (!manager.client.isLocationPermissionGranted(manager.appContext)) 1 else 0) shl 1)
            // Both bits must be clear, meaning the service is on and permission is granted, before
            // any hook runs or any fetch starts.
            if (flags == 0) {
                request.certInfo?.method = "getCurrentLocation"
                val handler = WorkerHandlerHolder.handler
                val callback = CurrentLocationCallback(manager)
                val hookStart = SystemClock.uptimeMillis()
                val hookResult = manager.hookRegistry.dispatch("before_loc",
                    LocationContext(null, request, 124), CurrentLocationHookStrategy())
                val hookRequest = hookResult.locationContext.request ?: request
                val hookData = LocationPipeline.errorDataOf(hookResult)
                // A hook error is reported, sent to observers and delivered right away, so no
                // consumer manager is involved.
                if (hookData != null) {
                    val cost = SystemClock.uptimeMillis() - hookStart
                    manager.reportLocation(hookRequest, hookData, cost, null)
                    manager.notifyObservers(hookData, hookRequest, cost, false)
                    Telemetry.reportLocation(hookData.errCode, cost, "getCurrent", hookRequest.scene,
                        "fail", hookData.errMsg, false, false)
                    consumer.accept(LocationPipeline.filterByGranularity(hookData, hookRequest))
                    return
                }
                val interval = hookRequest.intervalMillis
                // -1 and -2 requests never share a consumer manager
                val consumerManager: LocationConsumerManager = if (interval != -1L && interval != -2L) {
                    if (manager.featureFlag < 0) {
                        manager.lazyBase.value
                    } else {
                        manager.consumerManager
                            ?: LocationConsumerManager(manager, manager.geoCache).also {
                                manager.consumerManager = it
                            }
                    }
                } else {
                    LocationConsumerManager(manager, manager.geoCache)
                }
                // The add and the pending check happen under one lock, so only the first of
                // several concurrent callers sees pending false, flips it and goes on to post the
                // fetch.
                val alreadyStarted = synchronized(consumerManager) {
                    consumerManager.addConsumer(consumer, hookRequest, hookStart)
                    if (!consumerManager.pending) {
                        consumerManager.pending = true
                        false
                    } else {
                        Logger7.d("LocationClient", "tryAddConsumer: already started, skip")
                        true
                    }
                }
                // Merged callers have already been added to consumerManager and return without
                // posting; the running task is what serves them.
                if (alreadyStarted) {
                    Logger7.d("LocationClient", "getLocationAsync: request merged, waiting for result")
                    return
                }
                // Empty holder passed into CurrentLocationTask, which runs on the worker handler
                // together with the manager, callback and start time.
                val resultRef = ObjectRef()
                handler.post(CurrentLocationTask(manager, hookRequest, resultRef, consumerManager,
                    hookStart, callback, handler))
                return
            }
            Logger7.e("LocationClient", "NO PERMISSION", null)
            val value = LocationData.NO_PERMISSION.value
            val cost = SystemClock.uptimeMillis() - managerStart
            manager.reportLocation(request, value, cost, null)
            // The telemetry tag falls back from the cert token to request.scene, unlike the other
            // reports, which fall back to "no_cert".
            val token = request.certInfo?.cert?.certToken() ?: request.scene
            Telemetry.reportLocation(value.errCode, cost, "getCurrent", token, "fail",
                "${value.errMsg}-$flags", false, false)
            consumer.accept(value)
            return
        }

        val cached = getCachedLocationForError()
        val cost = SystemClock.uptimeMillis() - start
        // This report uses request.source where getLastLocation uses the fixed "GPS_cache".
        LocationEventReporter.reportResult(cost, getCertToken(request), "GPS", request.source,
            getPermissionLevel(), cached.errCode, "fail", cached.isCache, cached.errMsg)
        Telemetry.reportLocation(cached.errCode, cost, "get_location",
            request.scene, "fail", cached.errMsg, cached.isCache, false)
        consumer.accept(cached)
    }

    override fun isCoarseLocationGranted(context: Context?): Boolean
            = LocationPermissionUtils.hasCoarsePermission(context)

    override fun isPreciseLocationGranted(context: Context?): Boolean
            = LocationPermissionUtils.hasPrecisePermission(context)

    /**
     * Non-short-circuit `or`: both permission checks always run, and either grant is enough.
     */
    override fun isLocationPermissionGranted(context: Context?): Boolean {
        val coarse = LocationPermissionUtils.hasCoarsePermission(context)
        return LocationPermissionUtils.hasPrecisePermission(context) or coarse
    }

    override fun isLocationServiceEnabled(context: Context?): Boolean
            = LocationPermissionUtils.isServiceEnabled(context)

    /**
     * Pure system view: with the location service off or a null context this returns 0 whatever
     * the permissions are.
     */
    override fun getSystemPermissionLevel(context: Context?): Int {
        if (context != null && LocationPermissionUtils.isServiceEnabled(context)) {
            if (LocationPermissionUtils.hasPrecisePermission(context)) {
                return 2
            }
            if (LocationPermissionUtils.hasCoarsePermission(context)) {
                return 1
            }
        }
        return 0
    }

    /**
     * Returns 2 only with system precise permission, in-app precise state 1, an initialized client
     * and a pipeline that reports network access; failing any of these, it returns 1 when coarse
     * permission is held.
     */
    override fun getLocationPermissionState(context: Context?): Int {
        if (context != null && LocationPermissionUtils.isServiceEnabled(context)) {
            if (LocationPermissionUtils.hasPrecisePermission(context)
                && getInAppPreciseState() == 1
                && isInitialized()
                && locationManager?.isNetworkAvailable() == true) {
                return 2
            } else if (LocationPermissionUtils.hasCoarsePermission(context)) {
                return 1
            }
        }
        return 0
    }

    /**
     * Prefers the cert controller's last state, falls back to the config's inAppPreciseState
     * supplier, and returns 0 when neither exists or the client is not initialized.
     */
    override fun getInAppPreciseState(): Int {
        if (!isInitialized()) {
            return 0
        }
        var result = 0
        val certController = locationController
        if (certController != null) {
            result = certController.getLastState()
        } else {
            result = initParams?.inAppPreciseState?.get() ?: 0
        }
        return result
    }

    /**
     * Posts a zero-delay permission check and upload through the pipeline, tagged with the in-app
     * precise change reason.
     */
    fun refreshInAppPrecise() {
        if (isInitialized()) {
            locationManager?.checkPermissionAndUpload(0L,
                "in_app_precise_mode_update")
        }
    }

    fun clearLocationCache() {
        if (isInitialized()) {
            locationManager?.storage?.clearCache()
        }
    }

    override fun isInAppPreciseEnabled(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return initParams?.inAppPreciseEnabled ?: false
    }

    /**
     * Runs three steps in a fixed order: refresh on the worker now, probe on the main thread after
     * 1 s, downgrade on the worker after 2 s.
     */
    fun onAppForeground() {
        if (!isInitialized()) {
            Logger7.d("LocationClient",
                "onAppForeground: not initialized")
            return
        }
        Logger7.d("LocationClient",
            "onAppForeground: ")
        val params = initParams ?: return
        // Reading the previous skip flag also clears it, so it counts toward the downgrade
        // decision only once.
        val skipByPrevious = downgradeSkipped.getAndSet(false)
        val currentDowngradeRequired = isDowngradeRequired(params)
        val downgradeActive = skipByPrevious || currentDowngradeRequired
        Logger7.d("LocationClient",
            "onAppForeground: inAppPrecise downgradeActive=$downgradeActive, " +
                    "skipByPreviousDowngrade=$skipByPrevious, currentDowngradeRequired=$currentDowngradeRequired")
        val workerHandler = WorkerHandlerHolder.handler
        workerHandler.post(RefreshTask(this, params))
        HandlerHolder.mainHandler.postDelayed(ProbeTask(this), 1000L)
        workerHandler.postDelayed(DowngradeTask(this, params, downgradeActive), 2000L)
    }

    /**
     * Posts the receiver unregister and removes the monitor's pending status task from the main
     * handler.
     */
    fun onAppBackground() {
        if (!isInitialized()) {
            Logger7.d("LocationClient",
                "onAppBackground: not initialized")
            return
        }
        Logger7.d("LocationClient",
            "onAppBackground: ")
        // Cleared here so a skip recorded in one foreground period never carries into the next.
        downgradeSkipped.set(false)
        initParams?.context?.let { context ->
            appStatusMonitor?.let { monitor ->
                Logger7.d("AppStatus", "onAppBackground")
                Logger7.d("AppStatus", "unregisterReceiver")
                val handler = HandlerHolder.mainHandler
                handler.post(UnregisterReceiverTask(monitor, context))
                handler.removeCallbacks(monitor.statusTask)
            }
        }
    }

    /**
     * Called at the start of both location entry points; it does nothing unless the consent config
     * lists BEFORE_LOCATION among its enabled triggers.
     */
    fun triggerBeforeLocationConsent() {
        val params = initParams ?: run {
            Logger7.d("LocationClient", "triggerBeforeLocationInAppPreciseConsent: params null")
            return
        }
        val config = params.consentConfig ?: run {
            Logger7.d("LocationClient", "triggerBeforeLocationInAppPreciseConsent: config null")
            return
        }
        if (!config.enabledTriggers.contains(ConsentTrigger.BEFORE_LOCATION)) {
            Logger7.d("LocationClient",
                "triggerBeforeLocationInAppPreciseConsent: trigger disabled, enabled=${config.enabledTriggers}")
            return
        }
        val downgradeActive = isDowngradeRequired(params)
        Logger7.d("LocationClient",
            "triggerBeforeLocationInAppPreciseConsent: request, downgradeActive=$downgradeActive")
        triggerInAppPreciseConsentAsync(ConsentTrigger.BEFORE_LOCATION, downgradeActive)
    }

    /**
     * Null strings become empty strings; a missing pipeline, a null result or any exception thrown
     * while parsing all give (0.0, 0.0).
     */
    fun lookupCoordinates(latitude: String?, longitude: String?): Pair<Double, Double> {
        return runCatching { locationManager?.parseCoordinates(latitude.orEmpty(), longitude.orEmpty()) }
            .getOrNull() ?: (0.0 to 0.0)
    }

    /**
     * Returns true only to the caller that must go on to run initialization; every other caller
     * either gets callback(0, null) at once or has it queued.
     */
    fun addInitCallback(callback: InitCallback): Boolean {
        // Unlocked fast path; the check is repeated under initLock because initialization may
        // finish between the two checks.
        if (initialized.get()) {
            callback.invoke(0, null)
            return false
        }
        var shouldRegisterCallback = false
        var shouldNotifyImmediately = false
        synchronized(initLock) {
            if (initialized.get()) {
                shouldNotifyImmediately = true
            } else {
                // The callback is queued even for the caller that starts init, so
                // notifyInitCallbacks reaches it like any other.
                pendingInitCallbacks.add(callback)
                shouldRegisterCallback = true
                if (initPending) {
                    shouldRegisterCallback = false
                    shouldNotifyImmediately = false
                } else {
                    initPending = true
                }
            }
        }
        if (shouldNotifyImmediately) {
            callback.invoke(0, null)
        }
        return shouldRegisterCallback
    }

    /**
     * Clears initPending and drains the queue under the lock, then runs callbacks outside it; a
     * callback that calls addInitCallback again lands in the emptied list and starts a new init.
     */
    fun notifyInitCallbacks(errorCode: Int, message: String?) {
        val callbacks = synchronized(initLock) {
            initPending = false
            pendingInitCallbacks.toList().also { pendingInitCallbacks.clear() }
        }
        callbacks.forEach {
            it(errorCode, message)
        }
    }

    /**
     * Precondition: onComplete reaches the queue through addInitCallback, so every outcome below
     * must end in notifyInitCallbacks, either directly, through resetState or through the
     * finisher.
     */
    fun startInitialization(
        params: ClientConfig2,
        certController: CertService?,
        onComplete: InitCallback
    ) {
        if (!addInitCallback(onComplete)) {
            return
        }
        val initStart = SystemClock.uptimeMillis()
        var coldStartTime = 0L
        // The cache is built once per client and survives resetState, so lastLoadTimestamp is read
        // only on the first init.
        if (locationCache == null) {
            val cache = CacheManager5(params.context.applicationContext, params.cacheOptions)
            locationCache = cache
            lastLoadTimestamp = cache.prefs.getLong("last_load_timestamp", 0L)
        }
        try {
            if (params.isDebug) {
                CertInstaller.install(params.context.applicationContext, params.idProvider.invoke())
            }
        } catch (e: Throwable) {
            notifyInitCallbacks(-10000, e.message ?: "not_initialized")
            throw e
        }
        synchronized(this) {
            locationController = certController
            // Captured before any async work so initLocationManager can detect a resetState that
            // happens in between.
            val generation = initGeneration.get()
            val initCert = locationController?.getCertRules()?.certToken
            val appLoadStartTime = (params.extras["cold_start_time"] as? Long) ?: 0L
            val locationLoadStartTime = (params.extras["location_task_load_start_time"] as? Long) ?: initStart
            // Example: cold_start_time 1000 and location_task_load_start_time 1500 give 500; if
            // the second key is absent, initStart is used; without a positive app start time the
            // value stays 0.
            if (appLoadStartTime > 0L) {
                coldStartTime = locationLoadStartTime - appLoadStartTime
            }
            val loadType = params.extras["load_type"] as? String ?: "cold_start"
            LocationEventReporter.reportLoad(coldStartTime, lastLoadTimestamp, loadType, initCert)
            val finishInit = InitFinisher(this, params, initStart, initCert)
            val controller = locationController
            // in blocked region
            if (controller == null || controller.isInitAllowed()) {
                val isInBlockedRegion = checkBlockedRegion()
                if (isInBlockedRegion.first) {
                    Logger7.w("LocationClient",
                        "In blocked region ${isInBlockedRegion.second}, deInit", null)
                    // Ends with -1001 through the finisher, then resets with clearError false so
                    // the error code survives.
                    finishInit.invoke(-1001, "region_blocked")
                    // it is not user call deInit action, don't reset errorCode
                    resetState(false)
                    return
                } else if (!initialized.get()) {
                    Logger7.d("LocationClient",
                        "start init: $params")
                    // Config and context are stored before the cert check, so that check and the
                    // consent task can read them.
                    initParams = params
                    appContext = params.context.applicationContext
                    downgradeFlag.set(false)
                    if (params.verboseLog) {
                        Logger7.logLevel = 2
                    } else {
                        Logger7.logLevel = 4
                    }
                    // check cert
                    if (!checkInitCert(params)) {
                        // Ends with -2001 "cert_invalid" when checkInitCert finds no cert.
                        finishInit.invoke(-2001, "cert_invalid")
                        // it is not user call deInit action, don't reset errorCode
                        resetState(false)
                        return
                    } else {
                        params.logger?.let {
                            Logger7.setLogger(it)
                        }
                        val checkConsentStartTime = SystemClock.uptimeMillis()
                        Logger7.d("LocationClient",
                            "checkConsentAsync:")
                        // Consent is checked on the main handler; the task gets the generation so
                        // that, when consent passes, a stale run is ignored.
                        HandlerHolder.mainHandler.post(ConsentCheckTask(this,
                            checkConsentStartTime,
                            generation,
                            finishInit))
                    }
                } else {
                    Logger7.w("LocationClient",
                        "already initialized!", null)
                    // A repeated init while already initialized only releases the queued callbacks
                    // with success.
                    notifyInitCallbacks(0, null)
                }
                return
            }
            Logger7.w("LocationClient",
                "Initialization not allowed: ${controller.getErrorMessage()}, deInit", null)
            finishInit.invoke(controller.getErrorCode(), controller.getErrorMessage())
            resetState(false)
        }
    }

    fun deInit() {
        resetState(true)
    }

    /**
     * clearError is true only from deInit; internal failures keep lastErrorCode so later location
     * calls can report the cause.
     */
    fun resetState(clearError: Boolean) {
        // Receiver cleanup happens only while initialized, since the monitor is created together
        // with the pipeline.
        if (isInitialized()) {
            Logger7.d("LocationClient",
                "deInit:")
            initParams?.let { params ->
                params.context?.let { context ->
                    appStatusMonitor?.let {
                        Logger7.d("AppStatus", "stopTasks")
                        val handler = HandlerHolder.mainHandler
                        handler.removeCallbacks(it.statusTask)
                        Logger7.d("AppStatus", "unregisterReceiver")
                        handler.post(UnregisterReceiverTask(it, context))
                    }
                }
            }
        }
        appStatusMonitor = null
        locationManager = null
        locationController = null
        initParams = null
        appContext = null
        initialized.set(false)
        // Incrementing the generation makes any pending initLocationManager call from an earlier
        // startInitialization return without effect.
        initGeneration.incrementAndGet()
        if (clearError) {
            lastErrorCode = 0
        }
        locationConsumers.clear()
        // Any callbacks still queued receive -10000 "not_initialized", and initPending is cleared
        // so the next init can start.
        notifyInitCallbacks(-10000, "not_initialized")
    }

    /**
     * True only when the controller enables downgrade and reports precise consent as explicitly
     * false for the current id; no controller or any exception gives false.
     */
    fun isDowngradeRequired(params: ClientConfig2): Boolean {
        return runCatching {
            locationController?.isDowngradeEnabled() == true &&
                    locationController?.hasPreciseConsent(params.idProvider.invoke()) == false
        }.getOrDefault(false)
    }

    /**
     * Returns false only when the config holds no cert; otherwise it copies report and fuzz
     * settings into params and returns true, even when no settings are found.
     */
    fun checkInitCert(params: ClientConfig2): Boolean {
        Logger7.d("LocationClient",
            "checkInitCert: ${params.certConfig != null}")
        params.certConfig.cert?.let { cert ->
            Logger7.d("LocationClient",
                "update params: $cert")
            val certController = locationController
            if (certController != null) {
                // With a controller, its cert rules are used and fuzzing is always enabled; the
                // telemetry value is the JSON string, or null when certParams is null.
                val certParams = certController.getCertRules().certParams
                Logger7.d("LocationClient",
                    "update params from location controller: $certParams")
                Telemetry.reportValue("init_cert", certParams?.let {
                    JSONObject().apply {
                        put("auto_report", it.autoReport)
                        put("max_count_per_day", it.maxCountPerDay)
                        // Reported in seconds: a minIntervalMillis of 60000 is sent as 60.
                        put("min_interval", it.minIntervalMillis / 1000)
                        put("h3_distance", it.h3Distance)
                        put("h3_resolution", it.h3Resolution)
                        put("accuracy", it.accuracy)
                    }.toString()
                })
                certParams?.let {
                    Logger7.d("InitParams",
                        "update $it")
                    params.reporterConfig.reportAtStart = it.autoReport
                    params.reporterConfig.uploadMaxCount = it.maxCountPerDay
                    params.reporterConfig.uploadIntervalMillis = it.minIntervalMillis
                    params.fuzzConfig.enabled = true
                    params.fuzzConfig.h3Distance = it.h3Distance
                    params.fuzzConfig.h3Resolution = it.h3Resolution
                }
            } else {
                val certResult = CertResponseFetcher.fetch(cert, "init")
                Logger7.d("LocationClient",
                    "update params from cert: $certResult")
                certResult?.extraParams?.let {
                    Logger7.d("LocationClient",
                        "checkInitCert: $it")
                    Logger7.d("InitParams",
                        "update $it")
                    params.reporterConfig.reportAtStart = it.optBoolean("report_at_start", false)
                    params.reporterConfig.uploadMaxCount = it.optInt("upload_max_count", 0)
                    // The server value is read in seconds and stored in milliseconds; the default
                    // of one day, 86400 s, becomes 86,400,000 ms.
                    params.reporterConfig.uploadIntervalMillis = it.optLong("overseas_upload_interval",
                        TimeUnit.DAYS.toSeconds(1)) * 1000
                    // Fuzzing is enabled only for enable_h3 == 1; distance and resolution default
                    // to 1 and 7 when absent.
                    params.fuzzConfig.enabled = it.optInt("enable_h3", 0) == 1
                    params.fuzzConfig.h3Distance = it.optInt("h3_distance", 1)
                    params.fuzzConfig.h3Resolution = it.optInt("h3_resolution", 7)
                    return true
                }
            }
            return true
        } ?: return false
    }

    /**
     * Case-insensitive match of the current region against blockedRegions; the region comes back
     * uppercased, and a null region never matches.
     */
    override fun checkBlockedRegion(): Pair<Boolean, String?> {
        if (!isInitialized()) {
            return false to null
        }
        val params = initParams ?: return false to null
        val currentRegion = params.regionProvider?.invoke()?.uppercase()
        params.blockedRegions.forEach {
            if (it.uppercase() == currentRegion) {
                return true to currentRegion
            }
        }
        return false to null
    }

    /**
     * Needs both config and controller; when either is missing the trigger is dropped with only a
     * log line, and the consent work otherwise runs on the worker handler.
     */
    fun triggerInAppPreciseConsentAsync(trigger: ConsentTrigger, downgradeActive: Boolean) {
        val params = initParams ?: run {
            Logger7.d("LocationClient", "triggerInAppPreciseConsentAsync: params null, trigger=$trigger")
            return
        }
        val controller = locationController ?: run {
            Logger7.d("LocationClient", "triggerInAppPreciseConsentAsync: controller null, trigger=$trigger")
            return
        }
        Logger7.d("LocationClient",
            "triggerInAppPreciseConsentAsync: post, trigger=$trigger, downgradeActive=$downgradeActive")
        WorkerHandlerHolder.handler.post(ConsentPostTask(this, params, controller, trigger,
            downgradeActive))
    }

    /**
     * Final init step; onComplete is invoked only on success or when config is missing, never for
     * a stale generation.
     */
    fun initLocationManager(generation: Long, onComplete: ((Int, String?) -> Unit)?) {
        Logger7.d("LocationClient",
            "initLocationManager: ")
        if (generation != initGeneration.get()) {
            Logger7.w("LocationClient",
                "initLocationManager: stale init generation ignored", null)
            return
        }
        val params = initParams ?: run {
            Logger7.w("LocationClient",
                "initLocationManager: params unavailable", null)
            onComplete?.invoke(-10000, "not_initialized")
            return
        }
        // Falls back to a new, unstored cache when none exists, so the pipeline always gets one.
        val context = appContext ?: params.context.applicationContext
        val cache = locationCache ?: CacheManager5(context, params.cacheOptions)
        val manager = LocationPipeline(params, locationController, cache, this)
        // The monitor wraps the new pipeline and is what onAppBackground and resetState later
        // unregister.
        appStatusMonitor = LocationStore(params, manager)
        locationManager = manager
        params.hookConfig?.let {
            if (it.enabled) {
                LocationClientHolder.hookRegistry.register(it)
            }
        }
        params.monitorConfig?.let {
            if (it.enabled) {
                LocationClientHolder.monitorRegistry.register(it)
            }
        }
        // Set before the telemetry below, because getInAppPreciseState returns 0 while the client
        // is not initialized.
        initialized.set(true)
        initParams?.let {
            // Labels are indexed by state, so both lookups assume 0, 1 or 2.
            Telemetry.setParam("in_app_permission", PermissionLabels.inAppLabels[getInAppPreciseState()])
            val permLevel = when {
                LocationPermissionUtils.hasPrecisePermission(it.context) -> 2
                LocationPermissionUtils.hasCoarsePermission(it.context) -> 1
                else -> 0
            }
            Telemetry.setParam("system_permission", PermissionLabels.systemLabels[permLevel])
            // clear the location cache when the system permission is off
            if (permLevel == 0) {
                locationManager?.storage?.clearCache()
            }
        }
        // Instrumentation failures are logged and do not stop init from completing.
        runCatching {
            // register only when an instrumentation provider is available
            LocationClientHolder.instrumentationProvider.value?.let { instrumentation ->
                instrumentation.initialize()
                instrumentation.start()
            }
        }.onFailure {
            Logger7.e("LocationClient",
                "registerInstrumentationComponents: failed", it)
        }
        onComplete?.invoke(0, null)
        // Success is reported before the SDK_INIT consent trigger; the downgrade flag is read and
        // reset in a single step so it is used once.
        triggerInAppPreciseConsentAsync(ConsentTrigger.SDK_INIT, downgradeFlag.getAndSet(false))
        Logger7.d("LocationClient",
            "init finished: $params")
    }

    companion object {

        /**
         * Shared report tag: the request's cert token, or "no_cert" when the request has no cert
         * info or cert.
         */
        @JvmStatic
        fun getCertToken(request: LocationRequest): String {
            return request.certInfo?.cert?.certToken() ?: "no_cert"
        }
    }

}
