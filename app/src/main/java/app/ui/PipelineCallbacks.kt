package app.ui

import android.content.Context
import helpers.WorkerHandlerHolder
import java.util.Locale
import org.json.JSONObject

/** Global switches of the location pipeline, set by the host's settings. */
object FeatureBlocker {
    /** A negative mode keeps every request's own consumer manager and enables the region and locale providers. */
    @JvmField
    var mode: Int = 0
}

/** The country index table the pipeline dispatches regions by. */
object CountryIndexes

/** The thread priority the client's delayed work runs at. */
object LocationPriority

object PerformanceLoggers {
    @JvmStatic
    fun applicationContextOf(context: Context): Context = context.applicationContext ?: context

    @JvmStatic
    fun postDelayed(delay: Long, priority: LocationPriority, task: Runnable) {
        WorkerHandlerHolder.handler.postDelayed(task, delay)
    }

    @JvmStatic
    fun toJsonString(json: JSONObject): String = json.toString()
}

/** The consumer manager of requests that are not merged. */
class LazyRegionListener(val pipeline: LocationPipeline) : () -> LocationConsumerManager {
    override fun invoke() = LocationConsumerManager(pipeline, pipeline.geoCache)
}

/** The region of the device, as the host tells it. */
class LazyBaseListener(val pipeline: LocationPipeline) : () -> String? {
    override fun invoke() = pipeline.clientConfig.regionProvider?.invoke()
}

class LazyLocaleListener(val pipeline: LocationPipeline) : () -> Locale {
    override fun invoke(): Locale = pipeline.clientConfig.locale ?: Locale.getDefault()
}

/** The system's last known locations, for the time cache. */
class TimeCacheCallback(val pipeline: LocationPipeline) : () -> LastKnownLocationProvider {
    override fun invoke() = LastKnownLocationProvider(pipeline.appContext)
}

/** Without location permission the cache is neither read nor written. */
class TimeCacheListener(val pipeline: LocationPipeline) : () -> Boolean {
    override fun invoke() = !pipeline.client.isLocationPermissionGranted(pipeline.appContext)
}

/** Mock locations are geocoded only in debug builds. */
class MockProviderCheck(val pipeline: LocationPipeline) : () -> Boolean {
    override fun invoke() = pipeline.clientConfig.isDebug
}

/** Debug builds keep the coordinates unencrypted. */
class EncryptCallback(val pipeline: LocationPipeline) : () -> Boolean {
    override fun invoke() = pipeline.clientConfig.isDebug
}

class ChannelFilterProvider(val pipeline: LocationPipeline) : () -> ChannelFilter {
    override fun invoke() = pipeline.clientConfig.channelFilter
}

/** Refuses the request when the host's own check says no. */
class CustomCheckStrategy(val pipeline: LocationPipeline, val check: ((LocationRequest?) -> Boolean)?) : LocationStrategy2 {
    override fun shouldApply(context: LocationContext) = check != null
    override fun priority() = -100
    override fun name() = "custom_check"
    override fun process(context: LocationContext): StrategyResult2 =
        if (check?.invoke(context.request) == false) StrategyResults.intercept(context, -2004, "blocked")
        else StrategyResults.pass(context)
}

/** Sends the device's location permission state to the location server. */
class UploadStatusCallback(val pipeline: LocationPipeline, val scene: String) : Runnable {
    override fun run() {
        val config = pipeline.clientConfig
        val body = JSONObject()
            .put("scene", scene)
            .put("location_info", LocationInfoFactory.create(pipeline.appContext, config.locale).toJson())
        val response = pipeline.geoCache.postJson(config.serverConfig.url, config.serverConfig.statusPath, body, emptyMap())
        Telemetry.event("upload_status", "scene" to scene, "status" to if (response != null) "success" else "fail")
    }
}
