/*
 * Builds one location-client configuration from host settings, remote settings, app and device
 * identifiers, token certs and per-channel setups, then starts the client held by
 * LocationClientHolder. initLocationSdk first prepares the base service and checks
 * PermissionStatusHelper. A blocked state skips everything and reports (0, null). Otherwise a
 * missing API host fails early with -10000. Every settings lookup either returns a model or falls
 * back to its holder default, so the ClientConfig2 assembly never sees a null model. The instance
 * is shared: its initState field goes into the config, and `this` is passed to
 * PreciseConsentHandler, ErrorSink and ConnectCallback.
 */
package app.ui

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location.config.CacheConfigModel
import com.ss.android.ugc.tiktok.location.config.CellConfigModel
import com.ss.android.ugc.tiktok.location.config.DeSkipCertForLbsModel
import com.ss.android.ugc.tiktok.location.config.DeSkipCertForOthersModel
import com.ss.android.ugc.tiktok.location.config.DeSkipCertForSearchModel
import com.ss.android.ugc.tiktok.location.config.LocationCertSignalsConfigModel
import com.ss.android.ugc.tiktok.location.config.LocationInAppPreciseConsentExperimentModel
import com.ss.android.ugc.tiktok.location.config.SensorConfigModel
import com.ss.android.ugc.tiktok.location.config.WifiConfigModel
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.experiment.LocationSdkConfigModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Initializes the location SDK.
 *
 * Builds the location client configuration from app info and settings
 * (sensor, cell and Wi-Fi channels, cache, cert signals, consent triggers)
 * and starts the location client.
 */
class LocationSdkInitializer {

    companion object {
        const val STATE_UNSET = 0

        /** Returns the uid of the logged-in user, or "0" when nobody is logged in. */
        @JvmStatic
        fun getCurrentUserId(): String {
            // The account service lookup is optional, so several cases fall through to the "0"
            // result below: a null service, a null user service, a logged-out user, or a logged-in
            // user whose uid is null.
            val service = pluggableSpi(IAccountService::class.java)
            val userService = service?.userService()
            if (userService != null && userService.isLogin()) {
                val uid = userService.curUser.uid
                if (uid != null) {
                    return uid
                }
            }
            // The result is a string "0" rather than null, so callers always receive a non-null
            // id.
            return "0"
        }
    }

    @JvmField
    val initState = InitState()

    /**
     * Initializes the location SDK with configuration from app context and settings.
     *
     * The [callback] receives (0, null) when initialization is skipped, an error code and
     * message when it fails, or the result of starting the client otherwise.
     *
     * @param loadType reported as `load_type`; "unknown" when null.
     * @param coldStartTime reported as `cold_start_time` when not null.
     * @param taskLoadStartTime reported as `location_task_load_start_time` when not null.
     * @param settingsCallbackTime reported as `settings_callback_time` when not null.
     * @param initTrigger reported as `init_trigger`.
     */
    fun initLocationSdk(
        loadType: String?,
        coldStartTime: Long?,
        taskLoadStartTime: Long?,
        settingsCallbackTime: Long?,
        callback: (Int, String?) -> Unit,
        initTrigger: String?,
    ) {
        // Fetched and prepared before the permission check, so prepare() runs on both the start
        // path and the skip path.
        val bpeaUtils = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        bpeaUtils.prepare()
        // Building and starting is attempted only when PermissionStatusHelper does not report a
        // block. Otherwise the final else branch answers (0, null) and reads no settings.
        val isNeedToStart = !PermissionStatusHelper.isBlocked()

        // A null load type becomes "unknown", so the load_type entry in apmExtraInfo is never
        // null.
        val mLoadType = loadType ?: "unknown"
        if (isNeedToStart) {
            // Each call creates its own flag, so separate initLocationSdk calls never share
            // ResultCallback state.
            val hasDone = AtomicBoolean(false)
            val wrappedCallback = ResultCallback(hasDone, callback)

            var apiHostForLocation = AppContextManager.hostConfig.apiHost
            // TextUtils.isEmpty treats null and zero-length hosts alike. The failure is reported
            // and the caller gets -10000 with not_initialized before any settings are read.
            if (TextUtils.isEmpty(apiHostForLocation)) {
                ErrorReporter.report("LocationInitializer", "Api host is null")
                wrappedCallback.invoke(-10000, "not_initialized")
                return
            }
            if (!apiHostForLocation.startsWith("https://")) {
                apiHostForLocation = "https://$apiHostForLocation"
            }

            val appContext = AppContextManager.appContext()

            // --- Fetch location SDK settings ---
            // Sensor config
            val sensorConfigModel = AbSettings.getInstance()
                .getModel(SensorConfigModel::class.java, SensorConfigHolder.value, "android_sensor_config", true)
                ?: SensorConfigHolder.value

            // Cell tower config
            val cellConfigModel = AbSettings.getInstance()
                .getModel(CellConfigModel::class.java, CellConfigHolder.value, "pns_cell_config", true)
                ?: CellConfigHolder.value

            // WiFi config
            val wifiConfigModel = AbSettings.getInstance()
                .getModel(WifiConfigModel::class.java, WifiConfigHolder.value, "android_wifi_config", true)
                ?: WifiConfigHolder.value

            // isExternal is true only when env equals local_test exactly. The same env value is
            // later sent as subAid.
            val isExternal = TextUtils.equals(AppContextManager.env, "local_test")
            // Every getBoolean call in this method passes the same numeric first argument and a
            // trailing false, and each has its own setting key.
            val isDo = AbSettings.getInstance()
                .getBoolean(31744, "android_location_de_enable", true, false)

            // For the skip-cert models only the list is used. If the lookup returns null, the list
            // of the matching holder default is taken instead of the whole model.
            val skipCertForLbsModel = AbSettings.getInstance()
                .getModel(
                    DeSkipCertForLbsModel::class.java,
                    LbsSkipCertHolder.value,
                    "android_location_de_skip_cert_for_lbs",
                    true
                )

            val lbsSkipCert = skipCertForLbsModel?.list ?: LbsSkipCertHolder.value.list

            val skipCertForSearchModel = AbSettings.getInstance()
                .getModel(
                    DeSkipCertForSearchModel::class.java,
                    SearchSkipCertHolder.value,
                    "android_location_de_skip_cert_for_search",
                    true
                )

            val searchSkipCert = skipCertForSearchModel?.list ?: SearchSkipCertHolder.value.list

            // The LBS and search lists are merged here, and the result is merged again with the
            // others list at 152. Only that final merge, covering all three sources, reaches
            // ClientConfig2.
            val skipCertForLbsSet = ListUtils3.merge(lbsSkipCert, searchSkipCert)

            val defaultSkipCertForOthersModel = OthersSkipCertHolder.value
            val skipCertForOthersModel = AbSettings.getInstance()
                .getModel(
                    DeSkipCertForOthersModel::class.java,
                    OthersSkipCertHolder.value,
                    "android_location_de_skip_cert_for_others",
                    true
                )

            val skipCertForOthers = skipCertForOthersModel?.list ?: defaultSkipCertForOthersModel.list

            val skipCertForLocationFlowSet = ListUtils3.merge(skipCertForLbsSet, skipCertForOthers)

            val did = DeviceRegisterManager.getDeviceId()

            getCurrentUserId()

            // Numeric app identifiers are turned into strings here, because ClientConfig2 receives
            // aid, versionCode and channel as text.
            val aid = AppContextManager.appId.toString()
            val subAid = AppContextManager.env
            val versionCode = AppContextManager.versionCode().toString()
            val channel = AppContextManager.channelId().toString()
            val packageName = appContext.packageName

            // Three certs are built. The init cert is used as the fallback, the cold-start cert is
            // the only one carrying custom info (transmit_enable from TransmitFlag), and the
            // hot-start cert has no custom info.
            val fallbackCert = TokenCert.with("bpea-poi_location_sdk_init").apply {
                auth("dwcr")
            }
            val coldStartCert = TokenCert.with("bpea-poi_sdk_cold_start").apply {
                auth("lubb")
                attachCustomInfo("transmit_enable", TransmitFlag.enabled)
            }
            val hotStartCert = TokenCert.with("bpea-poi_sdk_hot_start_locate_android").apply {
                auth("lubb")
            }
            // CertBundle arguments are positional, in the order fallback, cold start, hot start.
            // Reordering them changes which cert each slot holds.
            val certBundle = CertBundle(fallbackCert, coldStartCert, hotStartCert)

            // The sink receives the https-normalized host, not the raw hostConfig value.
            val sink = SinkAdapter(apiHostForLocation, AppLogSink)
            // Local alias for the instance field. It is handed to ClientConfig2 so the client and
            // outside readers share one InitState.
            val initState = this.initState

            val isUnderGDPR = ComplianceServiceProvider.complianceService().isUnderGdpr(null)
            // From Android N onward, the first entry of the system locale list is used. Older
            // versions expose only the single deprecated locale field. Resources.getSystem()
            // reflects the system configuration, not app-level overrides.
            val systemLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale
            }

            // Fixed values that are not read from settings.
            val fuzzConfig = FuzzConfig(true, 1, 7, 2)

            // --- Construct LocationConfig (cache optimization) ---
            val enableCacheTimeOptimize = AbSettings.getInstance()
                .getBoolean(31744, "enable_location_sdk_cache_time_optimize", false, false)

            // minCacheTime comes from this read of location_sdk_cache_ttl_range, with
            // CacheTtlHolder as the default when the result is null.
            val cacheConfig: CacheConfigModel =
                SettingsManager.getInstance()
                    .getValue("location_sdk_cache_ttl_range", CacheConfigModel::class.java, CacheTtlHolder.value)
                    ?: CacheTtlHolder.value
            val minCacheTime = cacheConfig.minCacheTime

            // maxCacheTime comes from a separate read of the same key. If that read is null, the
            // holder default's max is used.
            val maxCacheTime =
                SettingsManager.getInstance()
                    .getValue("location_sdk_cache_ttl_range", CacheConfigModel::class.java, CacheTtlHolder.value)
                    ?.maxCacheTime
                    ?: CacheTtlHolder.value.maxCacheTime

            val enableAsyncCache = AbSettings.getInstance()
                .getBoolean(31744, "location_sdk_async_cache", false, false)

            // Arguments are positional: cache-time optimize flag, min, max, async-cache flag.
            val locationConfig = LocationConfig(
                enableCacheTimeOptimize,
                minCacheTime,
                maxCacheTime,
                enableAsyncCache,
            )

            // --- Construct ChannelFilter from settings ---
            val certChannelConfig: LocationCertSignalsConfigModel =
                AbSettings.getInstance()
                    .getModel(
                        LocationCertSignalsConfigModel::class.java,
                        CertSignalsHolder.value,
                        "location_cert_signals_config",
                        true
                    ) ?: CertSignalsHolder.value

            // Any missing sub-config (wifi, cell or sensor) becomes RuleConfig(0). The enabled
            // flag always comes from the model, which itself falls back to CertSignalsHolder.
            // Argument order is wifi, cell, sensor.
            val channelFilterConfig = ChannelFilter(
                certChannelConfig.enabled,
                certChannelConfig.wifi?.toRuleConfig() ?: RuleConfig(0),
                certChannelConfig.cell?.toRuleConfig() ?: RuleConfig(0),
                certChannelConfig.sensor?.toRuleConfig() ?: RuleConfig(0),
            )

            // SDK config reads
            val sdkConfig: LocationSdkConfigModel =
                AbSettings.getInstance()
                    .getModel(LocationSdkConfigModel::class.java, SdkConfigHolder.value, "location_sdk_config", false)
                    ?: SdkConfigHolder.value
            // Unlike the other getModel calls here, the sdk config read passes false as its last
            // argument. A null result still falls back to SdkConfigHolder.
            val enableLocalGeocode = sdkConfig.enableLocalGeocode
            // RegionRules.current() is queried separately for the fine and blocked region values.
            val isInFineRegions = RegionRules.current().fineRegions
            val isInBlockedRegions = RegionRules.current().blockedRegions

            // --- Collection channels ---
            // Sensor channel
            val sensorConfig = Sensor(
                appContext,
                sensorConfigModel.enabled,
                sensorConfigModel.requiredPermissionLevel,
                sensorConfigModel.enabledRegions,
                sensorConfigModel.enabledSensors,
                sensorConfigModel.batchSize,
                sensorConfigModel.batchTimeout,
                sensorConfigModel.sampleRate,
                GpsSink(),
                SensorScanner(appContext),
            )

            // Cell tower channel
            val cellConfig = Cell(
                appContext,
                cellConfigModel.enabled,
                cellConfigModel.regionRequirements
                    .map { (k, v) -> RegionRequirement(k, v) },
                cellConfigModel.requiredPermission,
                cellConfigModel.batchSize,
                CellScanner(appContext),
                CellSink(),
                CellCallback(),
            )

            // Like the other boolean flags, this is read on every call and handed to ClientConfig2
            // together with a new H3Indexer.
            val forceH3UnderS = AbSettings.getInstance()
                .getBoolean(31744, "location_force_h3_under_s", false, false)
            val h3Indexer = H3Indexer()

            // WiFi channel
            val requiredRealtimePerms = ListUtils3.toSetFrom(wifiConfigModel.realtimeScanCerts)
            // The realtime scan certs are converted by ListUtils3 before construction. Wifi
            // receives that converted collection, not the raw model list.
            val wifiConfig = Wifi(
                appContext,
                wifiConfigModel.enabled,
                wifiConfigModel.connectedOnly,
                WifiScanner(appContext),
                wifiConfigModel.enabledRegions,
                WifiSource(),
                requiredRealtimePerms,
                wifiConfigModel.scanTimeoutMs,
            )

            // Permission downgrade
            val permissionDowngradeConfig = PermissionDowngrade(
                TokenCert.with("bpea-consent_login_location_permission_downgrade"),
                DowngradeGuard(),
                DowngradeReporter(),
            )

            // Timing entries are added only when non-null, so an absent timing is a missing key
            // rather than a null value. load_type and init_trigger are always present, and
            // init_trigger may hold null. For example, with coldStartTime 1200, the other timings
            // null and loadType null, the map is {cold_start_time=1200, load_type=unknown,
            // init_trigger=…}.
            val apmExtraInfo: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
                coldStartTime?.let { put("cold_start_time", it) }
                taskLoadStartTime?.let { put("location_task_load_start_time", it) }
                settingsCallbackTime?.let { put("settings_callback_time", it) }
                put("load_type", mLoadType)
                put("init_trigger", initTrigger)
            }

            // --- In-app precise consent experiment driven triggers ---
            val inAppConsentConfig =
                AbSettings.getInstance()
                    .getModel(
                        LocationInAppPreciseConsentExperimentModel::class.java,
                        InAppConsentHolder.value,
                        "location_in_app_precise_consent",
                        true
                    ) ?: InAppConsentHolder.value
            // The consent handler keeps a reference to this initializer. It is only used if a
            // trigger filter is built below.
            val consentHandler = PreciseConsentHandler(this)
            // Map configured trigger codes to known triggers, skipping unknown codes
            val enabledTriggers = ArrayList<ConsentTrigger>()
            // Each code is converted with toInt() and compared with each ConsentTrigger's code.
            // For example, configured codes [1, 99], where only code 1 exists, yield a single
            // trigger.
            for (code in inAppConsentConfig.enabledTriggers) {
                val trigger = ConsentTrigger.values().firstOrNull { it.code == code.toInt() }
                if (trigger != null) {
                    enabledTriggers.add(trigger)
                }
            }
            val triggerSet = ListUtils3.toSet(enabledTriggers)
            // An empty set yields null rather than an empty filter. ClientConfig2 therefore gets
            // null both when the configured list is empty and when none of its codes matched.
            val triggerFilterConfig =
                if (triggerSet.isEmpty()) null else ConsentTriggerFilter(triggerSet, consentHandler)

            // --- Assemble client config ---
            val unifiedConfig = ClientConfig2(
                appContext,
                isExternal,
                isDo,
                skipCertForLocationFlowSet,
                did,
                aid,
                subAid,
                versionCode,
                channel,
                packageName,
                certBundle,
                sink,
                initState,
                isUnderGDPR,
                systemLocale,
                fuzzConfig,
                locationConfig,
                enableLocalGeocode,
                AnalyticsSink(),
                TimingSink(),
                isInFineRegions,
                isInBlockedRegions,
                sensorConfigModel.withGps,
                sensorConfig,
                cellConfig,
                forceH3UnderS,
                h3Indexer,
                wifiConfig,
                ErrorSink(this),
                permissionDowngradeConfig,
                apmExtraInfo,
                channelFilterConfig,
                triggerFilterConfig,
            )

            // Start the location client
            try {
                // The cert service is only passed once it is ready
                val certSvc = if (CertServiceHolder.isReady) {
                    CertServiceHolder.getService()
                } else {
                    null
                }

                val connectCb = ConnectCallback(wrappedCallback, this)
                // The cert service may be null here. ConnectCallback gets the same ResultCallback
                // and this initializer, so the caller's callback is reached through that wrapper.
                LocationClientHolder.client.start(unifiedConfig, certSvc, connectCb)
            } catch (e: Throwable) {
                // Only the cert lookup and client start sit inside this try. Any Throwable there,
                // including Errors, becomes -10000, and a null message falls back to
                // not_initialized, the same code and text used for a missing host.
                wrappedCallback.invoke(-10000, e.message ?: "not_initialized")
            }
        } else {
            val hasDone = AtomicBoolean(false)
            val wrappedCallback = ResultCallback(hasDone, callback)
            // The skip path also goes through a fresh ResultCallback, so callers receive (0, null)
            // in the same way as any other outcome.
            wrappedCallback.invoke(0, null)
        }
    }

}
