/*
 * Reports in two ways. A receiver, once registered, asks the pipeline to check permission and
 * upload whenever the location providers change. reportStatus, also reachable through statusTask
 * for posting, reads the report counters from the pipeline storage's prefs. If a report is due, it
 * requests a province-level current location and hands those counters, the reset decision and the
 * call time to a ReportConsumer.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import com.bytedance.i18n.location.api.LocationData
import java.util.concurrent.TimeUnit

/**
 * The app status while the app is in the foreground: follows the system's location switch, and
 * reports the location at most uploadMaxCount times a day, uploadIntervalMillis apart.
 */
class LocationStore(val params: ClientConfig2, val pipeline: LocationPipeline) {

    @Volatile
    private var registered = false

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger7.d("AppStatus", "onReceive: ${intent.action}")
            pipeline.checkPermissionAndUpload(0L, "location_service_changed")
        }
    }

    val statusTask = Runnable { reportStatus() }

    fun cacheManager(): CacheManager5 = pipeline.storage

    @Synchronized
    fun register(context: Context) {
        // The synchronized flag keeps one registration per store, so each broadcast is delivered
        // once.
        if (registered) return
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), Context.RECEIVER_NOT_EXPORTED)
        registered = true
    }

    @Synchronized
    fun unregister(context: Context) {
        // Unregistering a receiver that is not registered throws, so the flag guards the call.
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }

    fun reportStatus() {
        val config = params.reporterConfig
        val prefs = cacheManager().prefs
        val now = System.currentTimeMillis()
        // With nothing stored, both times read 0, so a first run passes the interval check and
        // counts as a new day.
        val first = prefs.getLong("first_report_time", 0L)
        val count = prefs.getInt("report_count", 0)
        if (now - prefs.getLong("last_report_time", 0L) < config.uploadIntervalMillis) return
        // A new day of reports starts a day after the first report of the last one.
        val reset = now - first >= TimeUnit.DAYS.toMillis(1)
        // For example, with a count of 3 and uploadMaxCount 3, a first report 20 hours ago stops
        // here. At 25 hours, reset lets the request through.
        if (!reset && count >= config.uploadMaxCount) return
        val request = LocationRequest("app_status", ClientCertInfo(params.certConfig.cert, "app_status", null))
        request.accuracyRequirement = AccuracyRequirement.Province
        @Suppress("UNCHECKED_CAST")
        val consumer = ReportConsumer<LocationData>(this, LongRef(first), IntRef(count), reset, now) as LocationConsumer<LocationData>
        pipeline.client.requestCurrentLocation(consumer, request)
    }
}
