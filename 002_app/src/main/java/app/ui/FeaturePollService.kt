/*
 * Collects feature snapshots into a Keva store, keeps a rolling baseline and reports the stored
 * features as the "exit_reason_features" analytics event. start launches ExitWatcher and a
 * periodic UploadLoop on one IO scope, and the loop samples features on each tick while the app is
 * not in background mode. When ExitWatcher gets a false foreground value, it records a pending
 * exit for that timestamp, stops the loop and schedules a delayed background upload. Creating a
 * launch-like activity during that period cancels it and uploads with reason "bg_return".
 * bgScheduled and bgScheduleTs act as a token, so delayed work for an older exit does nothing.
 */
package app.ui

import android.app.Activity
import com.bytedance.keva.Keva
import com.ss.android.common.lib.AppLogNewUtils
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FeaturePollService : FeaturePollScheduler {
    /**
     * Every job below is launched on this one scope; the code here cancels individual jobs, never
     * the scope.
     */
    private val scope: CoroutineScope2 =
        CoroutineScopeFactory.create(CoroutineContextFactory.combine(JobFactory.supervisorJob(), Dispatchers2.io()))
    /**
     * Makes start take effect once; later calls' interval and callback are ignored.
     */
    private val started = AtomicBoolean(false)
    private val lifecycleRegistered = AtomicBoolean(false)
    /**
     * 300000 ms; also used when start receives a non-positive interval.
     */
    @Volatile private var uploadIntervalMs: Long = 5 * 60_000L
    @Volatile private var uploadCallback: () -> Unit = {}
    private val storeLock = Any()
    private val bgJobLock = Any()
    @Volatile private var uploadJob: CoroutineJob? = null
    @Volatile private var bgUploadJob: CoroutineJob? = null
    /**
     * bgScheduled marks background mode and bgScheduleTs names the exit that owns it; delayed work
     * checks both, so it stops after a return or a newer exit.
     */
    private val bgScheduled = AtomicBoolean(false)
    private val bgScheduleTs = AtomicLong(0L)
    private val sampleLock = Any()
    /**
     * The repo is opened on first use of keva, not when the object initializes.
     */
    private val kevaLazy = LazyFactory.create { Keva.getRepo(FeatureKeva.NAME) }
    private val keva: Keva
        get() = kevaLazy.value
    override fun start(intervalMs: Long, onUpload: () -> Unit) {
        if (!started.compareAndSet(false, true)) {
            return
        }
        // For example, 0 or -1 becomes 300000.
        val safeInterval = if (intervalMs <= 0L) 5 * 60_000L else intervalMs
        uploadIntervalMs = safeInterval
        uploadCallback = onUpload
        CoroutineLauncher.launch(scope) {
            ExitWatcher.run()
        }
        // A separate flag keeps the lifecycle listener registered at most once; if the tracker
        // call throws, it is swallowed and activity creation never triggers the "bg_return" path.
        if (lifecycleRegistered.compareAndSet(false, true)) {
            runCatching {
                val tracker = ActivityTracker.getInstance()
                tracker.topActivityProvider.registerLifecycle(
                    LifecycleRegistrar { activity -> ExitWatcher.onActivityCreated(activity) }
                )
            }
        }
        // Runs after started is set, because ensureUploadJob returns early otherwise.
        ensureUploadJob()
    }
    private fun clearCombinedFeatures() {
        runCatching { keva.erase(FeatureKeva.KEY_COMBINED) }
    }
    private fun getCombinedFeatures(): JSONObject {
        val stored = runCatching { keva.getString(FeatureKeva.KEY_COMBINED, null) }.getOrNull()
        if (stored.isNullOrBlank()) {
            return JSONObject()
        }
        return try {
            JSONObject(stored)
        } catch (_: JSONException) {
            JSONObject()
        }
    }
    private fun storePendingExit(exitTs: Long, realTime: JSONObject?) {
        val calendar = Calendar.getInstance().apply { timeInMillis = exitTs }
        val pending = JSONObject()
        pending.put("exit_ts", exitTs)
        // A Saturday or Sunday exit gives "weekend"; every other day gives "weekday".
        val dayType = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY, Calendar.SUNDAY -> "weekend"
            else -> "weekday"
        }
        pending.put("exit_day_type", dayType)
        pending.put("exit_time_bucket", FeatureSampleUtils.timeBucket(calendar))
        // Without realTime, only the timestamp, day type and bucket are kept; a missing or
        // negative session duration is also left out.
        if (realTime != null) {
            val appSessionDur = FeatureSampleUtils.readDouble("app_session_duration", realTime)
            if (appSessionDur != null && appSessionDur >= 0.0) {
                pending.put("app_session_duration", appSessionDur)
            }
        }
        runCatching {
            // Overwrites any earlier pending exit, so only the latest one is kept.
            keva.storeString(FeatureKeva.KEY_PENDING_EXIT, pending.toJsonString())
        }
    }
    private fun getPendingExitSample(): JSONObject? {
        val stored = runCatching { keva.getString(FeatureKeva.KEY_PENDING_EXIT, null) }.getOrNull()
        if (stored.isNullOrBlank()) {
            return null
        }
        // An unparseable entry is erased so it cannot block later finalizing.
        return runCatching { JSONObject(stored) }
            .onFailure { clearPendingExitSample() }
            .getOrNull()
    }
    private fun clearPendingExitSample() {
        runCatching { keva.erase(FeatureKeva.KEY_PENDING_EXIT) }
    }
    fun discardPendingExit(exitTs: Long) {
        synchronized(sampleLock) {
            val pending = getPendingExitSample() ?: return
            // Clears only on a matching timestamp, so discarding an older exit keeps a newer
            // exit's pending sample; a missing "exit_ts" reads as 0.
            if (pending.optLong("exit_ts", 0L) == exitTs) {
                clearPendingExitSample()
            }
        }
    }
    // Uploads once the app has stayed in background past the threshold, then finalizes the baseline
    // when the observation window for this exit has elapsed.
    private fun scheduleBackgroundUpload(exitTs: Long) {
        var thresholdMs = FeatureConfig2.get().bgUploadThresholdMs
        // For example, a configured 30000 is raised to 60000.
        if (thresholdMs < 60_000L) {
            thresholdMs = 60_000L
        }
        val windowMs = FeatureConfig2.getWindowMs()
        synchronized(bgJobLock) {
            // Replaces any earlier background job, so at most one stays referenced.
            bgUploadJob?.cancel()
            bgUploadJob = CoroutineLauncher.launch(scope) {
                CoroutineDelay.delay(thresholdMs)
                // Token check after the wait; a return or a newer exit during the delay skips the
                // upload.
                if (!bgScheduled.get() || bgScheduleTs.get() != exitTs) {
                    return@launch
                }
                uploadFeatures("bg_over_threshold")
                val sinceExit = System.currentTimeMillis() - exitTs
                // Clamped at 0 if the clock went backwards; e.g. with a 600000 ms window and 90000
                // ms since exit, it waits 510000 ms more.
                val elapsed = if (sinceExit < 0L) 0L else sinceExit
                val remaining = windowMs - elapsed
                if (remaining > 0L) {
                    CoroutineDelay.delay(remaining)
                }
                // Rechecked because the app may have returned during the second wait.
                if (bgScheduled.get() && bgScheduleTs.get() == exitTs) {
                    finalizeBaseline(exitTs)
                }
            }
        }
    }
    private fun attachBaseline(combined: JSONObject) {
        val baselineJson = runCatching { keva.getString(FeatureKeva.KEY_BASELINE, null) }.getOrNull()
        val baseline = runCatching {
            FeatureSampleUtils.buildBaseline(System.currentTimeMillis(), baselineJson)
        }.getOrNull()
        if (baseline != null) {
            combined.put("baseline", baseline)
        }
    }
    private fun ensureUploadJob() {
        synchronized(storeLock) {
            // No periodic loop while not started or while in background mode.
            if (!started.get() || bgScheduled.get()) {
                return
            }
            val active = uploadJob
            if (active != null && active.isActive) {
                return
            }
            // Snapshots the volatile fields under the lock for the new job.
            val interval = uploadIntervalMs
            val callback = uploadCallback
            uploadJob = CoroutineLauncher.launch(scope) {
                UploadLoop.run(interval, callback)
            }
        }
    }
    private fun cancelUploadJob() {
        synchronized(storeLock) {
            val job = uploadJob
            job?.cancel()
            uploadJob = null
        }
    }
    private fun collectSample(exitTs: Long?) {
        val manager = AppContextProvider2.get()
        // Read failures are treated the same as absent feature sets.
        val realTime = runCatching { manager.getFeatureSetFromDataSet("real_time_features") }.getOrNull()
        val video = runCatching { manager.getFeatureSetFromDataSet("video_features") }.getOrNull()
        val now = System.currentTimeMillis()
        // Both copies share one timestamp, so real-time and video entries from the same sample
        // match.
        val realTimeWithTs = copyWithTimestamp(now, realTime)
        val videoWithTs = copyWithTimestamp(now, video)
        // With nothing to sample, a pending exit for the current token is still recorded, without
        // session duration.
        if (realTimeWithTs == null && videoWithTs == null) {
            if (exitTs != null) {
                synchronized(sampleLock) {
                    if (bgScheduled.get() && bgScheduleTs.get() == exitTs) {
                        storePendingExit(exitTs, null)
                    }
                }
            }
            return
        }
        synchronized(sampleLock) {
            // Only the exit that owns the current token may write the pending sample; with
            // real-time data it can carry app_session_duration.
            if (exitTs != null && bgScheduled.get() && bgScheduleTs.get() == exitTs) {
                storePendingExit(exitTs, realTimeWithTs)
            }
            val combined = getCombinedFeatures()
            if (realTimeWithTs != null) {
                var realTimeSeries = combined.optJSONArray("real_time") ?: JSONArray()
                realTimeSeries.put(realTimeWithTs)
                // Keep only the most recent entries.
                val maxHistory = MathUtils2.clamp(FeatureConfig2.get().maxRealTimeHistory, 1, 20)
                if (realTimeSeries.length() > maxHistory) {
                    val trimmed = JSONArray()
                    val start = realTimeSeries.length() - maxHistory
                    for (i in start until realTimeSeries.length()) {
                        trimmed.put(realTimeSeries.opt(i))
                    }
                    realTimeSeries = trimmed
                }
                combined.put("real_time", realTimeSeries)
            }
            if (videoWithTs != null) {
                // Video keeps only the latest snapshot; it replaces the old one rather than
                // appending.
                combined.put("video", videoWithTs)
            }
            combined.put("updated_at", now)
            val payload = combined.toJsonString()
            val storeResult = runCatching { keva.storeString(FeatureKeva.KEY_COMBINED, payload) }
            if (storeResult.isSuccess) {
                val realTimeCount = combined.optJSONArray("real_time")?.length() ?: 0
            }
            // The baseline is merged even when storing the combined payload failed.
            updateBaselineStats(realTimeWithTs, videoWithTs, now)
        }
    }
    private fun copyWithTimestamp(ts: Long, source: JSONObject?): JSONObject? {
        // Null or empty sources return null, which callers treat as having no data.
        if (source == null || source.length() == 0) {
            return null
        }
        return try {
            val copy = JSONObject()
            val keys = source.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                copy.put(key, source.opt(key))
            }
            // Overwrites any "ts" key already in the source.
            copy.put("ts", ts)
            copy
        } catch (_: JSONException) {
            null
        }
    }
    private fun updateBaselineStats(
        realTime: JSONObject?,
        video: JSONObject?,
        ts: Long
    ) {
        val baselineJson = runCatching { keva.getString(FeatureKeva.KEY_BASELINE, null) }.getOrNull()
        val updated = runCatching {
            FeatureSampleUtils.mergeBaseline(ts, baselineJson, realTime, video)
        }.getOrNull() ?: return
        runCatching { keva.storeString(FeatureKeva.KEY_BASELINE, updated) }
    }
    private fun finalizeBaseline(exitTs: Long) {
        synchronized(sampleLock) {
            val pending = getPendingExitSample() ?: return
            if (pending.optLong("exit_ts", 0L) != exitTs) {
                return
            }
            // With the baseline disabled, the pending exit is dropped instead of folded in.
            if (!FeatureConfig2.get().baselineEnable) {
                clearPendingExitSample()
                return
            }
            val baselineJson = runCatching { keva.getString(FeatureKeva.KEY_BASELINE, null) }.getOrNull()
            val updated = runCatching {
                FeatureSampleUtils.buildFinalBaseline(System.currentTimeMillis(), baselineJson, pending)
            }.getOrNull() ?: return
            val stored = runCatching { keva.storeString(FeatureKeva.KEY_BASELINE, updated) }
            if (stored.isSuccess) {
                // On a failed store the pending exit is kept, so a later finalize for the same
                // exit can retry.
                clearPendingExitSample()
            }
        }
    }
    private fun uploadFeatures(reason: String) {
        synchronized(sampleLock) {
            val stored = runCatching { keva.getString(FeatureKeva.KEY_COMBINED, null) }.getOrNull()
            if (stored.isNullOrBlank()) {
                return
            }
            val combined = runCatching { JSONObject(stored) }.getOrNull()
            // Unparseable stored data is erased rather than uploaded.
            if (combined == null) {
                clearCombinedFeatures()
                return
            }
            val hasRealTime = combined.has("real_time")
            val hasVideo = combined.has("video")
            if (!hasRealTime && !hasVideo) {
                clearCombinedFeatures()
                return
            }
            // The baseline is added only to the uploaded copy, not written back into the stored
            // features.
            attachBaseline(combined)
            combined.put("upload_reason", reason)
            runCatching {
                AppLogNewUtils.onEventV3("exit_reason_features", combined)
            }
            // Cleared even when onEventV3 threw, so one batch is never sent twice.
            clearCombinedFeatures()
        }
    }
    private object ExitWatcher {
        suspend fun run() {
            val tracker = ActivityTracker.getInstance()
            val foreground = waitFirst(tracker.foregroundFlow) { flag -> flag }
            // Continues only when waitFirst yields false; null or true ends the watcher without
            // recording an exit.
            if (foreground == null || foreground) {
                return
            }
            FeatureEventBus.emit(FeatureEvents.PAGE_EXIT)
            // Samples without an exit timestamp first, so this call never writes the pending
            // entry.
            collectSample(null)
            val exitTs = System.currentTimeMillis()
            storePendingExit(exitTs, null)
            // Skipping needs both the config flag and the probe; background state is then cleared
            // and the periodic loop is left running.
            val shouldSkipUpload = FeatureConfig2.get().skipUploadInChina &&
                BoeProbe.isInChina(AppContextProvider2.get())
            if (shouldSkipUpload) {
                synchronized(sampleLock) {
                    bgScheduled.set(false)
                    bgUploadJob?.cancel()
                    bgUploadJob = null
                }
                return
            }
            ensureUploadJob()
            // The token is set before the background job is scheduled, so its checks match;
            // setting the flag also makes UploadLoop exit and ensureUploadJob refuse to restart.
            bgScheduled.set(true)
            bgScheduleTs.set(exitTs)
            cancelUploadJob()
            scheduleBackgroundUpload(exitTs)
            // Samples again now that the token matches, so the pending exit can gain
            // app_session_duration.
            collectSample(exitTs)
        }
        fun onActivityCreated(activity: Activity) {
            // compareAndSet lets only one activity creation per background period take the return
            // path.
            if (!isAppLaunch(activity) || !bgScheduled.compareAndSet(true, false)) {
                return
            }
            bgUploadJob?.cancel()
            bgUploadJob = null
            ensureUploadJob()
            // Sends whatever accumulated while in background, tagged "bg_return".
            uploadFeatures("bg_return")
        }
        private fun isAppLaunch(activity: Activity): Boolean {
            val packageName = activity.packageName ?: return false
            val component = activity.componentName
            val componentClass = component.className ?: return false
            return isLaunchActivity(packageName, componentClass)
        }
        private fun isLaunchActivity(pkg: String, cls: String): Boolean {
            val exactMatches = setOf(
                "$pkg.main.app.MainActivity",
                "$pkg.MainActivity",
                "$pkg.HomeActivity",
                "$pkg.SplashActivity",
                "$pkg.LauncherActivity"
            )
            if (cls in exactMatches) {
                return true
            }
            // Fallback substring check; e.g. "com.x.ui.SplashScreen" lowercases to contain
            // ".splash".
            val lower = cls.lowercase()
            return lower.contains(".main.") || lower.contains(".home.") ||
                lower.contains(".launch") || lower.contains(".splash")
        }
    }
    private object UploadLoop {
        suspend fun run(intervalMs: Long, onUpload: () -> Unit) {
            while (true) {
                // Waits before sampling, so the first sample comes one interval after the job
                // starts.
                CoroutineDelay.delay(intervalMs)
                // Ends in background mode; ensureUploadJob relaunches it after a return.
                if (bgScheduled.get()) {
                    return
                }
                collectSample(null)
                // The callback runs after every foreground sample, whether or not storing
                // succeeded.
                onUpload.invoke()
            }
        }
    }
    private object FeatureKeva {
        const val NAME = "feature_poll"
        const val KEY_COMBINED = "combined_features"
        const val KEY_BASELINE = "baseline_stats"
        const val KEY_PENDING_EXIT = "pending_exit_sample"
    }
}
