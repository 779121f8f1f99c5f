/*
 * Wires a location client into a staged hook chain and reports what that chain produces. The init
 * block registers strategies under four stage keys: before_loc, after_loc, before_upload and
 * after_upload. One CryptoHelper is shared by the time cache and encryption stages, and one
 * CacheManager5 by the cache-saving, pre-submit and upload stages. The instance methods answer
 * questions the strategies ask back, such as permission state, network availability and channel
 * allowance, and they emit result and upload events. The companion turns negative strategy codes
 * into error data and strips location detail finer than a request's granularity.
 */
package app.ui

import android.content.Context
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.i18n.location.api.Address
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.i18n.location.core.LocationClientImpl

/**
 * Assembles the location processing chain: registers the per-stage
 * strategy hooks and reports location and upload results.
 */
class LocationPipeline(
    val clientConfig: ClientConfig2,
    @JvmField val networkState: app.ui.CertService?,
    @JvmField val storage: app.ui.CacheManager5,
    @JvmField val client: LocationClientImpl
) {

    /** Global feature mode; a negative value enables the region and locale providers. */
    val featureFlag: Int = app.ui.FeatureBlocker.mode

    var consumerManager: app.ui.LocationConsumerManager? = null

    /** Hook registry holding the per-stage strategies. */
    val hookRegistry = HookRegistry()

    /** Geo cache built from the client config. */
    val geoCache: app.ui.GeoCache = app.ui.GeoCache(clientConfig)

    /**
     * Refers to the CountryIndexes object itself rather than a new instance, so every pipeline
     * shares the same one.
     */
    val dispatcher: app.ui.CountryIndexes = app.ui.CountryIndexes

    /** Application context. */
    @JvmField val appContext: Context = app.ui.PerformanceLoggers.applicationContextOf(clientConfig.context)

    // ═══ lazy providers ═══

    val lazyBase = lazy(app.ui.LazyRegionListener(this))

    /**
     * Built only when featureFlag is negative; otherwise the property is null, and callers must
     * handle the absent provider.
     */
    val lazyRegion =
        if (featureFlag < 0) {
            lazy(app.ui.LazyBaseListener(this))
        } else null

    /**
     * Follows the same rule as lazyRegion: it is null unless featureFlag is negative.
     */
    val lazyLocale =
        if (featureFlag < 0) {
            lazy(app.ui.LazyLocaleListener(this))
        } else null

    // ═══ location state ═══

    @JvmField var locationState: app.ui.LocationConfig? = clientConfig.cacheOptions

    // ═══ decryption & crypto pipeline ═══

    /**
     * Decryptor for encrypted location results.
     */
    val decryptor = app.ui.CryptoHelper(clientConfig.cryptoEnabled, clientConfig.cryptoOptions)

    // ═══ hook registration ═══

    init {
        // ── before_loc ──
        hookRegistry.register("before_loc",
            app.ui.BlockStrategy(
                clientConfig.blockCondition
            )
        )
        hookRegistry.register("before_loc",
            app.ui.CustomCheckStrategy(
                this, clientConfig.customCheck
            )
        )
        // networkState may be null here, so CertStrategy receives whatever the constructor was
        // given.
        hookRegistry.register("before_loc",
            app.ui.CertStrategy(
                networkState
            )
        )
        // The lambda reads the permission level each time the strategy invokes it, not once at
        // registration.
        hookRegistry.register("before_loc",
            app.ui.PermissionConsentStrategy(this) { client.getPermissionLevel() }
        )

        // ── location cache ──
        hookRegistry.register("before_loc",
            app.ui.TimeCacheStrategy(
                clientConfig.cacheOptions,
                this,
                decryptor,
                app.ui.TimeCacheCallback(this),
                app.ui.TimeCacheListener(this)
            )
        )

        // ── after_loc ──
        hookRegistry.register("after_loc",
            app.ui.ReverseGeoStrategy(
                appContext,
                clientConfig.enableReverseGeo,
                app.ui.MockProviderCheck(this)
            )
        )
        // This and the time cache strategy each get their own TimeCacheListener instance, both
        // bound to this pipeline.
        hookRegistry.register("after_loc",
            app.ui.SaveCacheStrategy(
                clientConfig.fuzzConfig,
                storage,
                app.ui.TimeCacheListener(this)
            )
        )
        hookRegistry.register("after_loc",
            app.ui.FuzzStrategy(
                clientConfig.fuzzConfig, this
            )
        )
        // Uses the same decryptor as the time cache stage, so encryption and cache decryption
        // follow one cryptoEnabled/cryptoOptions setting.
        hookRegistry.register("after_loc",
            app.ui.EncryptStrategy(
                clientConfig.needEncrypt,
                decryptor,
                app.ui.EncryptCallback(this)
            )
        )

        // ── 上传 hooks ──
        hookRegistry.register("before_upload",
            app.ui.BlockStrategy(null)
        )
        // Gets a ChannelFilterProvider rather than a filter, so the filter is fetched at each use.
        hookRegistry.register("before_upload",
            app.ui.PreSubmitStrategy(
                storage,
                clientConfig.wifiConfig,
                app.ui.ChannelFilterProvider(this)
            )
        )
        // 上传完成 — server cache then wifi cache
        hookRegistry.register("after_upload",
            app.ui.ServerCacheStrategy(storage)
        )
        // WifiStrategy reads the stored wifi_rule preference in its own init, so building this
        // pipeline already touches storage.
        hookRegistry.register("after_upload",
            app.ui.WifiStrategy(
                storage,
                clientConfig.wifiConfig,
                geoCache,
                app.ui.ChannelFilterProvider(this)
            )
        )
    }

    /**
     * Location permission state of the client once it is initialized, else 0.
     */
    fun getLocationState(): Int =
        if (client.initialized.get()) {
            // Also yields 0 when the client has no context, so a 0 result cannot be told apart
            // from a real state value of 0.
            client.appContext?.let { client.getLocationPermissionState(it) } ?: 0
        } else 0

    /**
     * Uses the network state when present; otherwise checks whether the
     * current region is one of the configured regions.
     */
    fun isNetworkAvailable(): Boolean {
        val state = networkState
        // Only status 2 counts as available; any other status returns false without consulting the
        // region settings.
        if (state != null) return state.status() == 2
        // The region is uppercased before lookup, so configured regions must be uppercase: "us"
        // matches "US". A missing provider or a null region gives false.
        return clientConfig.regionProvider?.invoke()?.let { clientConfig.regions.contains(it.uppercase()) } == true
    }

    /**
     * Schedules the permission check that uploads the location status.
     */
    fun checkPermissionAndUpload(delay: Long, scene: String) {
        Logger7.info(TAG, "checkPermissionAndUploadStatus $scene")
        // The check runs after the given delay, with the scene carried by UploadStatusCallback.
        PerformanceLoggers.postDelayed(delay, LocationPriority, UploadStatusCallback(this, scene))
    }

    /**
     * Parses both coordinates, falling back to (0.0, 0.0) on any failure.
     */
    fun parseCoordinates(lat: String, lon: String): Pair<Double, Double> =
        runCatching { app.ui.CryptoHelper.parseCoordinate(lat) to app.ui.CryptoHelper.parseCoordinate(lon) }
            .getOrElse { 0.0 to 0.0 }

    /**
     * Check if location type is allowed for this client config.
     */
    fun isAllowed(type: LocationType, request: LocationRequest?): Boolean {
        val filter = clientConfig.channelFilter
        // Without a request, both the cert token and the allowed signals are passed as null.
        return if (request == null) {
            filter.isAllowed(type, null, null)
        } else {
            // A request without certInfo or cert also passes a null token.
            filter.isAllowed(
                type,
                request.certInfo?.cert?.certToken(),
                request.allowedSignals
            )
        }
    }

    fun reportLocation(request: LocationRequest, data: LocationData?, duration: Long, source: String?) {
        val certToken = LocationClientImpl.getCertToken(request)
        // A result with cacheType 2 always reports "GPS_system_cache". Otherwise the explicit
        // source wins, then request.locateType(). For example, cacheType 2 with source "net"
        // reports "GPS_system_cache".
        val locateSource = if (data != null && data.cacheType == 2) {
            "GPS_system_cache"
        } else source ?: request.locateType()
        // Reports the permission level at report time, not at request time.
        val accuracy = client.getPermissionLevel()
        // The error message is sent only for failed results; successful ones report null.
        val status = if (data!!.isSuccess()) "success" else "fail"
        LocationEventReporter.reportResult(
            duration, certToken, "GPS", locateSource, accuracy, data.errCode, status, data.isCache,
            if (data.isSuccess()) null else data.errMsg
        )
    }

    fun notifyObservers(data: LocationData?, request: LocationRequest?, duration: Long, isCache: Boolean) {
        if (client.locationConsumers.isNotEmpty()) {
            Logger7.info(
                TAG,
                "notifyObservers: notifying ${client.locationConsumers.size} observers, duration=${duration}ms, cache=$isCache"
            )
            for (observer in client.locationConsumers) {
                // Each observer runs inside its own runCatching, so one throwing observer is
                // logged and the rest are still notified.
                runCatching { observer.onLocationUpdate() }.exceptionOrNull()?.let {
                    Logger7.error(TAG, "notifyObservers: observer callback failed", it)
                }
            }
        }
    }

    fun reportUpload(
        request: LocationRequest,
        requestAccuracy: String?,
        status: String?,
        timestamp: Long,
        duration: Long,
        errorCode: Int,
        errorMessage: String?,
        data: LocationData
    ) {
        // Uses the same source rule as reportLocation, except that no caller-provided source can
        // override locateType().
        LocationEventReporter.reportUpload(
            LocationClientImpl.getCertToken(request), "GPS",
            if (data.cacheType == 2) "GPS_system_cache" else request.locateType(),
            client.getPermissionLevel(), requestAccuracy, status, timestamp, duration, errorCode, errorMessage
        )
    }

    companion object {
        private const val TAG = "LocationClient"

        init {
            // Runs once, when the companion is first initialized, so the token cert is authorized
            // before any companion member is used.
            TokenCert.with("bpea-common_decrypt_location_data").auth("mckd")
        }

        /**
         * Looked up during companion initialization, together with the token authorization above.
         */
        @JvmField
        val poiSensorCert: Cert = findCert("bpea-poi_sensor_for_lbs", 1476415508)

        /**
         * Maps a failed strategy result to its error location data; null when the code is not negative.
         */
        @JvmStatic
        fun errorDataOf(result: StrategyResult2): LocationData? {
            // Zero and positive codes mean success, so no error data is produced for them.
            if (result.code >= 0) return null
            Logger7.error(TAG, "Strategy error: code=${result.code}, msg=${result.message}", null)
            // An exact code selects its error; for example, -2003 maps to error2003. Any other
            // negative code, such as -5, falls back to defaultError.
            return when (result.code) {
                -4001 -> LocationData.error4001.value
                -1001 -> LocationData.error1001.value
                -10004 -> LocationData.error10004.value
                -10003 -> LocationData.error10003.value
                -10002 -> LocationData.error10002.value
                -10001 -> LocationData.error10001.value
                -10000 -> LocationData.error10000.value
                -2004 -> LocationData.error2004.value
                -2003 -> LocationData.error2003.value
                -2002 -> LocationData.error2002.value
                -2001 -> LocationData.error2001.value
                else -> LocationData.defaultError.value
            }
        }

        /**
         * Copies the location data, clearing whatever is finer than the request's granularity.
         */
        @JvmStatic
        fun filterByGranularity(data: LocationData, request: LocationRequest): LocationData {
            val filtered = LocationData.copyOf(data)
            // Sets cacheType on the copy explicitly so that it matches the source data.
            filtered.cacheType = data.cacheType
            // Coordinates survive only when the granularity needs decryption or the provider is
            // "mock"; mock data keeps its coordinates at any granularity.
            if (!request.granularity.needDecrypt() && data.provider != "mock") {
                filtered.latitude = 0.0
                filtered.longitude = 0.0
            }
            val granularity = request.granularity
            // Granularity values are ordered, so anything below Grid loses all grid fields.
            if (granularity < Granularity.Grid) {
                filtered.gridExtra = ""
                filtered.gridHash = ""
                filtered.gridInfo = ""
            }
            val address = filtered.address
            var filteredAddress: Address? = null
            if (address != null) {
                // Rebuilds the address with a fresh subdivisions list, so clearing fields below
                // never changes the address held by the input data.
                filteredAddress = Address(
                    address.continent,
                    address.country,
                    address.adminArea,
                    address.subdivisions?.toMutableList(),
                    address.city,
                    address.district,
                    address.detail,
                    address.detailName,
                    address.detailCode
                )
                // Each threshold is checked on its own. A granularity below all three clears the
                // detail fields, district, city and adminArea, leaving continent, country and
                // subdivisions.
                if (granularity < Granularity.Grid) {
                    filteredAddress.detailName = ""
                    filteredAddress.detail = ""
                    filteredAddress.detailCode = ""
                }
                if (granularity < Granularity.District) {
                    filteredAddress.district = null
                    filteredAddress.city = null
                }
                if (granularity < Granularity.Province) {
                    filteredAddress.adminArea = null
                }
            }
            // A null input address stays null on the copy.
            filtered.address = filteredAddress
            return filtered
        }
    }
}
