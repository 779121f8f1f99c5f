package helpers

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import app.ui.HookChain
import app.ui.LastKnownLocationProvider
import app.ui.LocationConsumerManager
import app.ui.LocationPipeline
import app.ui.LocationRequest
import app.ui.LocationStrategy2
import app.ui.Logger7
import com.bytedance.i18n.location.api.LocationData
import permission.LocationPermissionUtils
import java.util.concurrent.atomic.AtomicBoolean

/** getLastLocation runs every before_loc strategy, the time cache included. */
class LastLocationHookStrategy : HookChain()

/** requestCurrentLocation asks the device, so it skips the time cache. */
class CurrentLocationHookStrategy : HookChain() {
    override fun accepts(strategy: LocationStrategy2) = strategy.name() != "time_cache"
}

/** Hands the device's next location to the task that waits for it. */
class CurrentLocationCallback(val pipeline: LocationPipeline) : LocationListener {
    @Volatile
    var task: CurrentLocationTask? = null

    override fun onLocationChanged(location: Location) {
        task?.finish(location)
    }
}

/**
 * Asks the device for a fresh location (GPS with precise permission, else the network provider)
 * and hands it to the consumer manager. When none comes within the request's timeout, the
 * system's last known location is used, marked as system cache; without one, an error (-5).
 */
class CurrentLocationTask(
    val pipeline: LocationPipeline,
    val request: LocationRequest,
    val resultRef: ObjectRef,
    val consumerManager: LocationConsumerManager,
    val startTime: Long,
    val callback: CurrentLocationCallback,
    val handler: Handler,
) : Runnable {
    private val done = AtomicBoolean(false)
    private val timeout = Runnable { finish(null) }
    private val manager = pipeline.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun run() {
        val precise = LocationPermissionUtils.hasPrecisePermission(pipeline.appContext)
        val provider = listOfNotNull(LocationManager.GPS_PROVIDER.takeIf { precise }, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            finish(null)
            return
        }
        callback.task = this
        try {
            manager.requestLocationUpdates(provider, 0L, 0f, callback, handler.looper)
        } catch (e: SecurityException) {
            Logger7.e("LocationClient", "requestLocationUpdates: $provider", e)
            finish(null)
            return
        }
        handler.postDelayed(timeout, request.timeOut)
    }

    fun finish(location: Location?) {
        if (!done.compareAndSet(false, true)) return
        handler.removeCallbacks(timeout)
        manager.removeUpdates(callback)
        val provider = LastKnownLocationProvider(pipeline.appContext)
        val data = location?.let { provider.toLocationData(it) }
            ?: provider.getLastKnownLocation(request.certInfo?.cert)?.takeIf { it.isValid() }?.apply {
                isCache = true
                cacheType = 2
            }
            ?: LocationData.error(-5, "location_timeout")
        resultRef.element = data
        consumerManager.consume(data, request, true, "getCurrent", startTime, false, null)
    }
}
