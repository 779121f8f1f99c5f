/*
 * Rebuilds the mini game page on refresh. If a bridge is present, its play mode is not OFF and a
 * runtime is live, the refresh is passed on with the launch parameters and a retry signal is sent
 * to that runtime. The flag z2 records that case. The rest clears the controller, bridge, runtime
 * key and feed session, attaches a runtime again and restarts foreground startup.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment

import kotlin.jvm.internal.AwS563S0100000_29_I1

class MiniGameRefreshListener(val fragment: MiniGameFragment) : RefreshListener3 {
    override fun onRefresh() {
        fragment.logMessage("onRefresh")
        fragment.currentSession = null
        val refreshPropagationMode = BackPressType.RESTART
        val bundle = fragment.launchParams
        val bridge = fragment.bridge2
        var z2 = false
        if (bridge != null) {
            val playMode = bridge.config.playMode
            if (playMode != PlayMode3.OFF && fragment.currentRuntime != null) {
                fragment.propagateRefresh(refreshPropagationMode, bundle)
                z2 = true
                val dispatchRetrySignal = RetryType.RETRY
                MiniGameFragment.dispatchToSession(
                    fragment.currentRuntime,
                    AwS563S0100000_29_I1(dispatchRetrySignal, 250)
                )
            }
        }
        fragment.pendingFeedEnter = true
        val activityOrNull = fragment.findHostActivity()
        if (activityOrNull != null) {
            ActivityUtils3.update(activityOrNull, fragment.reportVisibleItems())
        }
        LegacyPkgCleaner.instance.cleanup(fragment.reportVisibleItems())
        LegacyPkgCleaner.cleanupState(AudioTraceState.current())
        // The fourth argument is false only when the refresh was passed on to a live runtime
        // above.
        MinisFragment.refreshContent(fragment, true, false, !z2, 2)
        val runtime = fragment.runtimeController
        if (runtime != null) {
            GameRuntimeController2.detach(runtime)
        }
        fragment.bindStateHolder()
        fragment.bridge.clear()
        fragment.releaseRuntimeKey(ItemRemover2.resolveKey(fragment.schemaData))
        val feedSessionOrNull = fragment.feedSession
        if (feedSessionOrNull != null) {
            val z3 = EventLogger5.debugEnabled
            feedSessionOrNull.finish(true)
        }
        // Release reads the field before the next line nulls it, so these two lines must keep this
        // order.
        MinisPageBridge.release(fragment.feedSession)
        fragment.feedSession = null
        fragment.resetState()
        // The API is taken before releaseRuntime so that attachRuntimeApi can get it back.
        // currentSession then becomes the attached carrier only if that attach succeeds, and null
        // otherwise.
        val api = fragment.getRuntime()
        fragment.releaseRuntime()
        fragment.currentSession = if (fragment.attachRuntimeApi(api)) fragment.attachedCarrier else null
        if (z2) {
            fragment.restartIdentity("retry")
        }
        fragment.entrySource = fragment.bridge2?.currentEntry()?.source
        fragment.pageIdSuffix = if (fragment.bridge2 != null) "refresh" else null
        fragment.startForegroundStartup()
    }
}
