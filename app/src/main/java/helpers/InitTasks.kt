package helpers

import android.content.Context
import android.os.SystemClock
import app.ui.CertService
import app.ui.ClientConfig2
import app.ui.LocationStore
import app.ui.Logger7
import app.ui.Telemetry
import com.bytedance.i18n.location.core.LocationClientImpl

/** In debug builds, records the user the debug certs are installed for. */
object CertInstaller {
    @JvmStatic
    fun install(context: Context, userId: String) {
        context.getSharedPreferences("location_debug", Context.MODE_PRIVATE).edit().putString("debug_user", userId).apply()
    }
}

/**
 * Ends an init: keeps its error for later requests (region blocked -10004, cert invalid -10003,
 * consent missing -10002), stores the load time on success, and answers the waiting callbacks.
 */
class InitFinisher(
    val client: LocationClientImpl,
    val params: ClientConfig2,
    val initStart: Long,
    val initCert: String?,
) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        client.lastErrorCode = when (code) {
            -1001 -> -10004
            -2001 -> -10003
            -3001 -> -10002
            else -> code
        }
        if (code == 0) {
            val now = System.currentTimeMillis()
            client.lastLoadTimestamp = now
            client.locationCache?.prefs?.edit()?.putLong("last_load_timestamp", now)?.apply()
        }
        Telemetry.event("init_result", "code" to code, "message" to message, "cert_token" to initCert,
            "duration" to SystemClock.uptimeMillis() - initStart)
        client.notifyInitCallbacks(code, message)
    }
}

/** Checks the user's consent on the main thread, then builds the pipeline; without consent the init fails. */
class ConsentCheckTask(
    val client: LocationClientImpl,
    val startTime: Long,
    val generation: Long,
    val finishInit: InitFinisher,
) : Runnable {
    override fun run() {
        val params = client.initParams
        if (params != null && generation == client.initGeneration.get()) {
            val consent = params.consentProvider.invoke()
            Logger7.d("LocationClient", "checkConsent: $consent in ${SystemClock.uptimeMillis() - startTime}ms")
            if (!consent) {
                finishInit.invoke(-3001, "consent_invalid")
                client.resetState(false)
                return
            }
            client.downgradeFlag.set(client.isDowngradeRequired(params))
        }
        client.initLocationManager(generation, finishInit)
    }
}

/** Asks the host for the in-app precise consent when the trigger is enabled and precise is not on yet. */
class ConsentPostTask(
    val client: LocationClientImpl,
    val params: ClientConfig2,
    val controller: CertService,
    val trigger: ConsentTrigger,
    val downgradeActive: Boolean,
) : Runnable {
    override fun run() {
        val config = params.consentConfig ?: return
        if (trigger !in config.enabledTriggers || controller.getLastState() == 1) return
        Logger7.d("LocationClient", "in-app precise consent: $trigger downgradeActive=$downgradeActive")
        config.handler(trigger, downgradeActive)
    }
}

/** On foreground: follows the location switch and, when the host asks for it, reports the app status. */
class RefreshTask(val client: LocationClientImpl, val params: ClientConfig2) : Runnable {
    override fun run() {
        val monitor = client.appStatusMonitor ?: return
        monitor.register(params.context.applicationContext)
        if (params.reporterConfig.reportAtStart) {
            HandlerHolder.mainHandler.post(monitor.statusTask)
        }
    }
}

/** On foreground: uploads the permission state, which may have changed while in the background. */
class ProbeTask(val client: LocationClientImpl) : Runnable {
    override fun run() {
        client.locationManager?.checkPermissionAndUpload(0L, "app_foreground")
    }
}

/** On foreground: asks for the in-app precise consent again. */
class DowngradeTask(val client: LocationClientImpl, val params: ClientConfig2, val downgradeActive: Boolean) : Runnable {
    override fun run() {
        if (client.initParams === params) {
            client.triggerInAppPreciseConsentAsync(ConsentTrigger.APP_FOREGROUND, downgradeActive)
        }
    }
}

class UnregisterReceiverTask(val monitor: LocationStore, val context: Context) : Runnable {
    override fun run() = monitor.unregister(context.applicationContext)
}
