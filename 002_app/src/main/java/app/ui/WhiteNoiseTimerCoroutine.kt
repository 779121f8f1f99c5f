/*
 * Records a deadline and suspends for the given duration. It then either stops background audio
 * and sleep mode or routes to the main page, all inside a trace span.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.WhiteNoiseAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Waits out the timer, then either ends white noise on the main dispatcher or routes back to the main page. */
suspend fun WhiteNoiseAssem.runWhiteNoiseTimer(durationMs: Long) {
    TraceLogger.begin("WhiteNoiseAssem@deab.setTimer\$3")
    // The deadline is an absolute wall-clock time, so now 1000 plus 500 gives 1500. It is cleared
    // only on the AbTestGate4 path.
    timerDeadline = System.currentTimeMillis() + durationMs
    delay(durationMs)
    when {
        AbTestGate4.isEnabled() -> withContext(Dispatchers.Main) {
            BackgroundTransportCollector.bgAudioApi().stop(context)
            NightShieldBridge.nightShieldServiceApi().audioPlayer().stopSleepMode()
            timerDeadline = null
            if (AbTestGate3.isEnabled()) {
                TimeScheduler.scheduleJob(context, TimeLockConstant.WHITE_NOISE_CODE, null)
            }
            val config = getConfig()
            withContext(Dispatchers.Main) {
                // System mode returns to the configured package; otherwise the service receives
                // WhiteNoiseAutoStopped.
                if (config.isSystemMode) performAutoReturn(context, config.targetPackage)
                else service.dispatch(TimeLockEvent.WhiteNoiseAutoStopped)
            }
        }
        else -> {
            SmartRouter.buildRoute(context, "//main").open()
            reportFeatureExit("auto_end")
        }
    }
    TraceLogger.end("WhiteNoiseAssem@deab.setTimer\$3")
}
