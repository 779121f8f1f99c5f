/*
 * Tears down all mini-app state in one pass when run as a Runnable. It closes tracked fragments,
 * finishes their activities, resets the tracker, invokes registered release callbacks, releases
 * every reachable runtime, and then clears session references and preload flags. Order matters
 * here. Fragments, callbacks and runtimes are gathered from the tracker and ItemRemover2 tables
 * before those tables are cleared. A hot-load refresh may run at the very end.
 */
package app.ui

import android.app.Activity
import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.jvm.functions.Function0

class AccountChangeReleaser(
    val eventType: Int,
) : Runnable {
    /**
     * Throwables that ExceptionFilter reports as handled are swallowed, so the trace end is still
     * recorded. Any other throwable propagates.
     */
    override fun run() {
        TraceSection.begin("MinisRouteInterceptor@59cb.handleSuccessfulAccountEvent\$release\$1")
        try {
            releaseAll()
        } catch (expected: Throwable) {
            if (!ExceptionFilter.isHandled(expected)) throw expected
        }
        TraceSection.end("MinisRouteInterceptor@59cb.handleSuccessfulAccountEvent\$release\$1")
    }

    fun releaseAll() {
        MinisPageBridge.prepareRelease()

        // Activities still reachable through the tracked records
        val releaseActivities: List<Activity> = TrackerUtil.activityRecords
            .mapNotNull { record -> record.activityRef?.get() }
            .toList()
        // A linked set keeps the closing order stable and closes a fragment only once, even when
        // it is both the current fragment and a host's fragment.
        val releaseFragments = linkedSetOf<MinisFragment>()
        TrackerUtil.currentFragment?.let(releaseFragments::add)
        releaseActivities.forEach { releaseActivity ->
            (releaseActivity as? FragmentHostActivity)?.let { host ->
                host.fragment?.let { fragment ->
                    host.fragment = null
                    releaseFragments += fragment
                }
            }
        }
        // Each close is caught on its own. A failure is logged and the loop moves on, so one
        // failing fragment does not stop the release.
        releaseFragments.forEach { fragment ->
            runCatching { fragment.close(CloseRequest.BACKGROUND, true) }
                .onFailure { error ->
                    MinisLog.e("minis-MiniActivityManager", "releaseAllForAccountChange, close fragment failed", error)
                }
        }
        // Activities already finishing are skipped. The group pass below may reach the same
        // activities and skips them the same way.
        releaseActivities.forEach { releaseActivity ->
            if (!releaseActivity.isFinishing) releaseActivity.finish()
        }
        // toList copies the flattened groups, so finishing activities does not iterate the live
        // map directly.
        TrackerUtil.activityGroups.values.flatten().toList().forEach { activity: Activity ->
            if (!activity.isFinishing) activity.finish()
        }
        // The host entry values are copied before closeAll because the map is cleared right after.
        TrackerUtil.closeAll(TrackerUtil.hostEntries.values.toList())
        TrackerUtil.currentFragment = null
        // Records stay in the list but are emptied: the referent is cleared, the reference dropped
        // and the id reset.
        TrackerUtil.activityRecords.forEach { record ->
            record.activityRef?.clear()
            record.activityRef = null
            record.id = ""
        }
        TrackerUtil.hostEntries.clear()
        TrackerUtil.activityGroups.clear()
        TrackerUtil.counter = 1
        TrackerUtil.cache.clear()

        MinisSession.currentRender()?.destroy()

        // Callbacks are gathered under the lock but invoked after leaving it. A callback
        // registered both by id and through a fragment reference lands in the set once, so it runs
        // once.
        val fallbackCallbacks: List<Function0<*>> = synchronized(ItemRemover2.lock) {
            val callbacks = linkedSetOf<Function0<*>>()
            ItemRemover2.itemsById.values.forEach { registration -> callbacks += registration.payload }
            ItemRemover2.fragmentRefs.values.forEach { fragmentRef ->
                fragmentRef.callback?.let { callbacks += it }
            }
            ItemRemover2.runtimeEntries.values.forEach { runtimeEntry ->
                runtimeEntry.fragmentRef.callback?.let { callbacks += it }
            }
            callbacks.toList()
        }
        // A failing callback is logged and the remaining callbacks still run.
        fallbackCallbacks.forEach { callback ->
            runCatching { callback.invoke() }
                .onFailure { error ->
                    PerfLogger2.logError("MinisAudioTrace", "account change Runtime owner release failed", error)
                }
        }

        val activeFragments = ActiveRecords.collect()
        // Identity-based sets ignore equals. For example, one FragmentRef found in both
        // fragmentRefs and runtimeEntries adds 1 to targets.
        val targets = Collections.newSetFromMap(IdentityHashMap<FragmentRef, Boolean>())
        synchronized(ItemRemover2.lock) {
            ItemRemover2.holderEntries.values.forEach { entry -> targets += entry.ref }
            ItemRemover2.fragmentRefs.values.forEach { ref -> targets += ref }
            ItemRemover2.runtimeEntries.values.forEach { entry -> targets += entry.fragmentRef }
            activeFragments.forEach { fragmentRef -> targets += fragmentRef }
            // The tables are cleared in the same synchronized block that snapshotted them. Code
            // that also locks on ItemRemover2.lock sees either all entries or none.
            ItemRemover2.holderEntries.clear()
            ItemRemover2.records.clear()
            ItemRemover2.tags.clear()
            ItemRemover2.fragmentRefs.clear()
            ItemRemover2.runtimeEntries.clear()
            ItemRemover2.extraMap.clear()
            ItemRemover2.pending.clear()
            ItemRemover2.itemsById.clear()
            ItemRemover2.pool.clear()
        }

        // The current API and each target's runtime are merged by identity, so a runtime shared by
        // several references is released once. The summary logs these set sizes.
        val runtimes = Collections.newSetFromMap(IdentityHashMap<IMiniGameRuntimeAPI, Boolean>())
        MinisSession.currentApi()?.let { runtime -> runtimes += runtime }
        targets.forEach { fragmentRef -> fragmentRef.getRuntimeApi()?.let { runtimes += it } }
        runtimes.forEach(ItemRemover2::releaseRuntime)
        ItemRemover2.logSummary("account change released items=${targets.size} runtimes=${runtimes.size} callbacks=${fallbackCallbacks.size}")

        val preloadStateMessage = "resetPreloadState, isMainFrameReady:" + false
        PreloadState.isMainFrameReady = false
        PreloadState.mainFrameHolder.set(null)
        // Each reference object is cleared before its field is nulled, so other holders of the
        // same reference object also find it empty.
        MinisSession.runtimeRef?.clear()
        MinisSession.ownerRef?.clear()
        MinisSession.renderRef?.clear()
        MinisSession.apiRef?.clear()
        MinisSession.pageRef?.clear()
        MinisSession.bundleRef?.clear()
        MinisSession.sessionRef?.clear()
        MinisSession.runtimeRef = null
        MinisSession.ownerRef = null
        MinisSession.renderRef = null
        MinisSession.apiRef = null
        MinisSession.pageRef = null
        MinisSession.bundleRef = null
        MinisSession.sessionRef = null
        MinisSession.state = null
        MinisSession.config = null
        MinisSession.loader = null
        MinisSession.callbacks = null
        MinisSession.extras = null
        MinisSession.listener = null
        ActivityUtils3.clearTag("minis")
        ActivityUtils3.clearTag("MinisNativeRuntime")
        // A missing hot-load setting or enable flag counts as enabled.
        val hotLoadEnable =
            MinisConfigSettings.getSettings()
                .hotLoad
                ?.enable
                ?: true
        // For example, eventType 1 with no hot-load setting triggers the refresh, while eventType
        // 3 never does.
        if (eventType != 3 && hotLoadEnable) {
            MinisPageBridge.refreshAfterAccountChange()
        }
        PerfLogger2.logDebug("minis-MinisInterceptor", "handleSuccessfulAccountEvent, released all Minis data, type:$eventType")
    }
}
