/*
 * Drives power logging on a looper thread through three message codes that share one PowerState.
 * Code 80 runs when the feature is enabled: it records the process and thread ids and the sampling
 * interval, starts a PowerMonitor, hooks scene, foreground and activity observers and schedules
 * the state's timeout task. Code 81 replaces any running PowerTicker with a new one built from
 * what code 80 stored plus the current scene and foreground values, then schedules its runnables.
 * Code 82 only cancels the current ticker's runnables.
 */
package com.ss.android.ugc.aweme.power.applog

import app.ui.ActivityProvider
import app.ui.AppContextHolder3
import app.ui.CpuTimeProvider
import app.ui.ForegroundCallback
import app.ui.MonitorHolder
import app.ui.PowerConfig
import app.ui.PowerEventBus
import app.ui.PowerFeatures
import app.ui.PowerFlags
import app.ui.PowerIntervalConfig
import app.ui.PowerMonitor
import app.ui.PowerRecordListener
import app.ui.PowerSampler
import app.ui.PowerSceneHub
import app.ui.PowerState
import app.ui.PowerTaskRunnable
import app.ui.PowerTicker
import app.ui.ProcessTracker
import app.ui.RecordRegistry
import app.ui.SceneSwitchCallback
import app.ui.TraceLogger
import app.ui.UsageRecord
import app.ui.ViewUtils

import android.content.Context
import android.os.Looper
import android.os.Message
import android.os.Process

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.jato.boost.sched.ProcTidFetcher
import com.ss.android.ugc.aweme.power.scene.SceneGenerator

/**
 * featureEnabledCache carries pid, tid, intervalMs and monitor from code 80 to later code 81
 * messages, and holds the live ticker so that 81 and 82 can cancel it.
 */
class PowerLoggerStartHandler(
    val featureEnabledCache: PowerState,
    looper: Looper
) : BPEAHandler(looper) {
    override fun handleMessage(message: Message) {
        TraceLogger.beginSection("PowerLogger@8dfe.start\$1")
        when (message.what) {
            80 -> {
                if (PowerFeatures.isEnabled()) {
                    featureEnabledCache.pid = Process.myPid()
                    featureEnabledCache.tid = ProcTidFetcher.tid
                    // The configured value is in seconds; for example 30 becomes 30 * 1000 = 30000
                    // ms, the period code 81 uses outside the background state.
                    featureEnabledCache.intervalMs =
                        PowerIntervalConfig.intervalSeconds.value.toLong() * 1000L

                    val sampler = PowerSampler()
                    val appCtx: Context? = AppContextHolder3.getContext()
                    val monitor = if (appCtx == null) null else PowerMonitor(appCtx, sampler)
                    monitor!!.start()
                    featureEnabledCache.monitor = monitor

                    ProcessTracker.provider = ActivityProvider.defaultProvider
                    ProcessTracker.init()
                    ActivityProvider.getInstance().addObserver(MonitorHolder(monitor))

                    PowerSceneHub.getInstance().addListener(SceneSwitchCallback.INSTANCE)
                    PowerEventBus.register(ForegroundCallback.INSTANCE)

                    SceneGenerator.getInstance().addListener(featureEnabledCache)

                    // With deferScene set, the state is added to SceneGenerator here but not to
                    // PowerSceneHub.
                    if (!PowerFlags.deferScene.value) PowerSceneHub.getInstance().addListener(featureEnabledCache)

                    // Runs the state's timeoutTask on its handler 120000 ms (two minutes) after
                    // start.
                    ViewUtils.postDelayed(
                        120_000L,
                        featureEnabledCache.handlerRef,
                        featureEnabledCache.timeoutTask
                    )
                }
            }
            // Cancelling first keeps at most one ticker's runnables queued when 81 arrives more
            // than once.
            81 -> {
                featureEnabledCache.ticker?.let {
                    it.handler.removeCallbacks(it.tickRunnable)
                    it.handler.removeCallbacks(it.timeoutRunnable)
                }
                val handler = featureEnabledCache.handlerRef
                val interval = featureEnabledCache.intervalMs
                val pid = featureEnabledCache.pid
                val tid = featureEnabledCache.tid
                val ticker = PowerTicker(
                    handler,
                    featureEnabledCache.monitor,
                    interval,
                    pid,
                    tid
                )
                val state2 = featureEnabledCache.state
                val scene2 = featureEnabledCache.sceneName
                val foreground = featureEnabledCache.foreground

                ticker.foreground = foreground
                // In the background state sampling is off and the period is fixed at 300000 ms;
                // otherwise, for example with foreground false and interval 30000, sampling is on
                // and the period is 30000 ms.
                if ("background" == state2) {
                    ticker.sampleEnabled = false
                    ticker.periodMs = 300_000L
                } else {
                    ticker.sampleEnabled = !foreground
                    ticker.periodMs = interval
                }

                ticker.stateName = state2
                ticker.sceneName = scene2
                ticker.currentScene = PowerSceneHub.getInstance().currentScene
                // started is true only outside the foreground, so a foreground ticker creates no
                // UsageRecord and adds no CPU time here.
                ticker.started = !foreground

                if (ticker.started) {
                    val sampled = ticker.sampleEnabled
                    // Sample the process and, when known, the extra thread as well
                    val usage = UsageRecord(
                        true,
                        false,
                        false,
                        if (sampled) (if (tid > 0) intArrayOf(pid, tid) else intArrayOf(pid)) else null,
                        sampled
                    )
                    ticker.usage = usage
                    usage.start()
                    val cpuTime = CpuTimeProvider.fetch()
                    // Non-positive readings are skipped, so cpuCount counts only the readings
                    // added to cpuTime.
                    if (cpuTime > 0) {
                        ticker.cpuCount += 1
                        ticker.cpuTime += cpuTime
                    }
                }
                if (PowerConfig.flag.value) {
                    RecordRegistry.INSTANCE.register(PowerRecordListener(ticker))
                    // pendingReport lives on the PowerTicker class, so the report is posted for
                    // the first ticker built while it is set and the flag is cleared at once.
                    if (PowerTicker.pendingReport) {
                        ViewUtils.post(handler, PowerTaskRunnable(ticker))
                        PowerTicker.pendingReport = false
                    }
                }
                // The first tick is posted without delay only when sampling is enabled; the
                // timeout is posted in every case after periodMs.
                if (ticker.sampleEnabled) ViewUtils.post(
                    handler,
                    ticker.tickRunnable
                )
                ViewUtils.postDelayed(
                    ticker.periodMs,
                    handler,
                    ticker.timeoutRunnable
                )
                featureEnabledCache.ticker = ticker
            }
            82 -> {
                // The ticker stays stored, and the monitor and observers from code 80 stay
                // registered.
                featureEnabledCache.ticker?.let {
                    it.handler.removeCallbacks(it.tickRunnable)
                    it.handler.removeCallbacks(it.timeoutRunnable)
                }
            }
        }

        TraceLogger.endSection("PowerLogger@8dfe.start\$1")
    }
}
