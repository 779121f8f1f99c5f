/*
 * Schedules one-shot and periodic jobs for KeepWarmJobService with the platform JobScheduler,
 * choosing between a queue of app-start prediction jobs, a single next-day job and a periodic job.
 * scheduleKeepWarm is the entry point. In foreground-prediction mode it calls
 * refreshPredictionSchedule, which merges stored and fresh predictions, writes the queue and then
 * calls schedulePendingPrediction for its head. All state lives in one Keva repo: comma-joined
 * millisecond timestamps for queued and consumed predictions, plus an int schedule mode.
 * Prediction jobs are told apart from the others by a boolean in the job extras, which
 * scheduleOneShot writes and isPredictionJob reads. markPredictionConsumed moves a fired timestamp
 * out of the queue so that the next scheduling call picks the following one.
 */
package app.ui

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.lifecycle.task.KeepWarmJobService
import com.ss.ugc.clientai.core.api.FeatureServiceManager
import java.util.concurrent.TimeUnit

/**
 * keep-warm 任务调度器，复用 KeepWarmJobService 安排三类任务：
 * - 周期保活任务
 * - 次日指定 UTC 小时的单次任务
 * - 按 client ai 返回的 app 启动预测安排的单次任务
 */
object KeepWarmScheduler {

    /**
     * Every schedule call in this object uses JOB_ID unless a caller passes another scheduleId.
     * BACKUP_JOB_ID is only inspected and cancelled here.
     */
    private const val JOB_ID = 918202604
    private const val BACKUP_JOB_ID = 918202605
    private const val REPO = "perf_job_keep_warm"
    private const val KEY_SCHEDULE_MODE = "schedule_mode"
    /**
     * Both values are comma-joined epoch-millisecond lists, written by joinLongs and read back by
     * parseLongList.
     */
    private const val KEY_SCHEDULED_PREDICTIONS = "scheduled_predictions"
    private const val KEY_CONSUMED_PREDICTIONS = "consumed_predictions"
    private const val KEY_TERMINATE_UTC_DAY = "terminate_utc_day"
    /**
     * These extras keys are written by scheduleOneShot. The boolean marks prediction jobs, and the
     * timestamp is present only on those jobs.
     */
    private const val KEY_IS_PREDICTED = "app_start_prediction"
    private const val KEY_IS_PREDICTED_TS = "app_start_prediction_at"
    private const val FEATURE_PRODUCER = "f_client_ai"
    private const val FEATURE_APP_START_PREDICT_LIST = "app_start_predict_list"
    private const val JOB_SERVICE_NAME = "performance_keep_warm"
    /**
     * Caps how many merged predictions refreshPredictionSchedule keeps in the queue.
     */
    private const val PREDICTED_SCHEDULE_LIMIT = 3
    /**
     * These values are stored under KEY_SCHEDULE_MODE; the scheduling methods update it to match
     * the job they leave pending.
     */
    private const val MODE_NONE = 0
    private const val MODE_PERIODIC = 1
    private const val MODE_ONE_SHOT = 2
    private const val PREDICT_MODE_SYSTEM = 1
    private const val PREDICT_MODE_CLIENT_AI = 2

    fun repo(): Keva = Keva.getRepo(REPO)

    /**
     * Only this entry point is synchronized on the object, so concurrent calls to it run one at a
     * time.
     */
    @Synchronized
    fun scheduleKeepWarm(context: Context) {
        try {
            // getPendingJob requires API 24, so nothing is scheduled below N.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
            val scheduler = SystemServiceHelper.getSystemService(context, Context.JOB_SCHEDULER_SERVICE)
                as? JobScheduler ?: return
            val pending = scheduler.getPendingJob(JOB_ID)
            // In foreground mode the prediction queue replaces the periodic and next-day paths
            // entirely.
            if (KeepWarmPredictionConfig.isKeepWarmForeground()) {
                refreshPredictionSchedule(context, scheduler)
                return
            }

            // Outside foreground mode, pending prediction jobs and the stored queue are dropped so
            // they cannot fire alongside the job scheduled below. The consumed set is kept.
            resetStaleJobs(scheduler)
            repo().erase(KEY_SCHEDULED_PREDICTIONS)

            val intervalMin =
                SettingsManager2.getInstance().getInt(31744, 0, "4500_lifecycle_job_interval_min", true)
            // A non-positive interval returns early, leaving any non-prediction job that is
            // already pending untouched.
            if (intervalMin <= 0) return
            // Clamped to the platform minimum period; for example, an interval of 10 gives 600,000
            // ms, and the larger minimum is used if that is below it.
            val intervalMs = maxOf(intervalMin.toLong() * 60 * 1000L, JobInfo.getMinPeriodMillis())

            val utcHour = KeepWarmPredictionConfig.getNextUtcHour()
            // A negative hour means none is available. Both branches schedule on JOB_ID, so
            // whichever is chosen replaces the job left by the other.
            if (shouldDeferToNextDay(utcHour >= 0)) {
                scheduleNextDay(context, scheduler, utcHour)
            } else {
                schedulePeriodic(context, scheduler, intervalMs)
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * 判断是否改为在次日预测的 UTC 小时唤醒一次。
     *
     * 需要有可用的 UTC 小时且打开次数至少为 1；开关 4580 为 1 时，
     * 当天已记录终止（terminate_utc_day 等于今天）则不再推迟。
     */
    fun shouldDeferToNextDay(
        hasNextUtcHour: Boolean
    ): Boolean {
        if (!hasNextUtcHour) return false
        val openCount = AppOpenStats.getOpenCount()
        if (SettingsManager2.getInstance().getInt(
                31744,
                0,
                "4580_lifecycle_job_delay_by_daily_open_count",
                true
            ) != 1
        ) {
            // With the setting off, the job is deferred whenever the app has been opened at least
            // once.
            return openCount >= 1
        }
        if (openCount < 1) return false
        // The UTC day index comes from integer division of epoch milliseconds by
        // AppOpenStats.MS_PER_DAY.
        val utcDay = System.currentTimeMillis() / AppOpenStats.MS_PER_DAY
        val lastTerminateUtcDay = Keva.getRepo(REPO)
            .getLong(KEY_TERMINATE_UTC_DAY, 0L)
        // The default of 0 never matches a current day index, so if no terminate day is stored the
        // job is deferred.
        return lastTerminateUtcDay != utcDay
    }

    /**
     * 将一条预测从待执行队列移到已消费集合。
     */
    fun markPredictionConsumed(predictionTs: Long) {
        // 0 is the default when the timestamp extra is absent, as on non-prediction jobs, so it is
        // ignored.
        if (predictionTs <= 0L) return
        val keva = repo()
        val schedules = parseLongList(keva.getString(KEY_SCHEDULED_PREDICTIONS, ""))
        // Because the argument is a Long, this removes by value rather than by index. Only the
        // first duplicate is removed.
        schedules.remove(predictionTs)
        keva.storeString(KEY_SCHEDULED_PREDICTIONS, joinLongs(schedules))
        // Past entries are pruned first, so the consumed set only grows by future timestamps.
        val consumed = latestConsumedSchedules(System.currentTimeMillis())
        consumed.add(predictionTs)
        keva.storeString(KEY_CONSUMED_PREDICTIONS, joinLongs(consumed))
    }

    /**
     * 读取已消费的预测集合，清理掉已经过期的记录后写回并返回。
     */
    fun latestConsumedSchedules(now: Long): MutableSet<Long> {
        val keva = repo()
        val consumed = HashSet(parseLongList(keva.getString(KEY_CONSUMED_PREDICTIONS, "")))
        // A past timestamp is already rejected by isActionablePrediction, so keeping it as
        // consumed adds nothing.
        consumed.removeIf { it <= now }
        keva.storeString(KEY_CONSUMED_PREDICTIONS, joinLongs(consumed))
        return consumed
    }

    /**
     * Cancels both ids whatever their kind, and marks every queued timestamp as consumed so that
     * refreshPredictionSchedule skips them, unless dynamicTerminateAt bypasses the consumed check.
     */
    fun cancelAllPredictions(context: Context) {
        try {
            val scheduler = SystemServiceHelper.getSystemService(context, Context.JOB_SCHEDULER_SERVICE)
                as? JobScheduler ?: return
            scheduler.cancel(JOB_ID)
            scheduler.cancel(BACKUP_JOB_ID)
            val keva = repo()
            val consumed = latestConsumedSchedules(System.currentTimeMillis())
            consumed.addAll(HashSet(parseLongList(keva.getString(KEY_SCHEDULED_PREDICTIONS, ""))))
            keva.storeString(KEY_CONSUMED_PREDICTIONS, joinLongs(consumed))
            keva.erase(KEY_SCHEDULED_PREDICTIONS)
            repo().storeInt(KEY_SCHEDULE_MODE, MODE_NONE)
        } catch (t: Throwable) {
        }
    }

    /**
     * 合并已登记的预测与 client ai 新返回的预测，取最近的最多三条作为待执行队列。
     * 队列为空时尝试 prefetch-backup；队列与当前挂起任务一致时不重新调度。
     */
    fun refreshPredictionSchedule(context: Context, scheduler: JobScheduler) {
        val now = System.currentTimeMillis()
        // Long.MIN_VALUE matches no positive timestamp's day index, which turns off the same-day
        // filter when there are no opens.
        val currentUtcDay = if (AppOpenStats.getOpenCount() > 0) {
            System.currentTimeMillis() / AppOpenStats.MS_PER_DAY
        } else {
            Long.MIN_VALUE
        }
        // Any failure reading the feature gives an empty list. Non-number elements are dropped,
        // and only distinct future timestamps are kept.
        val predictions = runCatching {
            val manager: FeatureServiceManager = FeatureServiceProvider.get()
            when (val value = manager.getProducer(FEATURE_PRODUCER)
                ?.getFeature<Any?>(
                    FEATURE_APP_START_PREDICT_LIST,
                    null,
                    JOB_SERVICE_NAME
                )) {
                is List<*> -> value.mapNotNull { (it as? Number)?.toLong() }
                    .asSequence()
                    .filter { it > now }
                    .distinct()
                    .toList()
                else -> emptyList()
            }
        }.getOrDefault(emptyList())
        val consumedPredictions = latestConsumedSchedules(now)
        // Stored entries are added before new ones, and the set removes duplicates between the
        // two.
        val scheduledPredictions = LinkedHashSet<Long>()
        val storedSchedules = parseLongList(repo().getString(KEY_SCHEDULED_PREDICTIONS, ""))
        storedSchedules.forEach { schedule ->
            if (isActionablePrediction(schedule, now, currentUtcDay, consumedPredictions)) {
                scheduledPredictions += schedule
            }
        }
        predictions.forEach { schedule ->
            if (isActionablePrediction(schedule, now, currentUtcDay, consumedPredictions)) {
                scheduledPredictions += schedule
            }
        }
        // For example, if stored [t5] and new [t2, t9, t1, t7] are all actionable, the queue
        // becomes [t1, t2, t5].
        val targetSchedules = scheduledPredictions.sorted()
            .take(PREDICTED_SCHEDULE_LIMIT)
        // No usable prediction: prediction jobs are cancelled and the queue is cleared. If no
        // backup is scheduled, resetStaleJob also cancels a non-prediction job on JOB_ID and sets
        // the mode to none.
        if (targetSchedules.isEmpty()) {
            resetStaleJobs(scheduler)
            repo().erase(KEY_SCHEDULED_PREDICTIONS)
            val backUpScheduled = schedulePrefetchBackup(context, scheduler, "no actionable app-start prediction")
            if (backUpScheduled) {
                return
            }
            resetStaleJob(scheduler)
            return
        }

        // Takes the timestamp of a pending prediction job on JOB_ID, otherwise on BACKUP_JOB_ID,
        // but only if that timestamp is still in the target queue; otherwise 0.
        val remainPredictionTs = scheduler.getPendingJob(JOB_ID)
            ?.takeIf { job -> isPredictionJob(job) }
            ?.let { job -> job.extras?.getLong(KEY_IS_PREDICTED_TS, 0L) ?: 0L }
            ?.takeIf { it in targetSchedules }
            ?: scheduler.getPendingJob(BACKUP_JOB_ID)
                ?.takeIf { job -> isPredictionJob(job) }
                ?.let { job -> job.extras?.getLong(KEY_IS_PREDICTED_TS, 0L) ?: 0L }
                ?.takeIf { it in targetSchedules }
                ?: 0L
        // Rescheduling is skipped only when the stored list equals the new one element by element
        // and a pending job already targets the earliest entry.
        if (targetSchedules == storedSchedules && remainPredictionTs == targetSchedules[0]) {
            return
        }

        // Both kinds of pending job are cleared, and the queue is stored before
        // schedulePendingPrediction reads it back.
        resetStaleJob(scheduler)
        resetStaleJobs(scheduler)
        repo().storeString(KEY_SCHEDULED_PREDICTIONS, joinLongs(targetSchedules))
        schedulePendingPrediction(JOB_ID, context)
    }

    /**
     * 为队列中最近的一条预测安排单次任务，按配置的分钟数提前触发；
     * 队列为空时尝试 prefetch-backup。
     */
    fun schedulePendingPrediction(scheduleId: Int, context: Context) {
        val schedules = parseLongList(repo().getString(KEY_SCHEDULED_PREDICTIONS, ""))
        val scheduler = SystemServiceHelper.getSystemService(context, Context.JOB_SCHEDULER_SERVICE)
            as? JobScheduler ?: return
        if (schedules.isEmpty()) {
            if (schedulePrefetchBackup(context, scheduler, "prediction queue exhausted")) {
                return
            }
            repo().storeInt(KEY_SCHEDULE_MODE, MODE_NONE)
            return
        }

        // The head is the earliest entry because refreshPredictionSchedule stores the queue
        // sorted.
        val nextPrediction = schedules[0]
        // A negative setting is clamped to 0. For example, a prediction at T with 10 minutes gives
        // a trigger of T minus 600,000 ms; if that is already past, scheduleOneShot uses zero
        // delay.
        val advanceMin = maxOf(
            0,
            SettingsManager2.getInstance().getInt(
                31744,
                0,
                "4620_lifecycle_job_app_start_prediction_advance_min",
                true
            )
        )
        val scheduled = scheduleOneShot(
            scheduleId,
            context,
            scheduler,
            triggerAtMs = nextPrediction - TimeUnit.MINUTES.toMillis(advanceMin.toLong()),
            source = "queued client-ai prediction=$nextPrediction, advanceMin=$advanceMin",
            isPredicted = true,
            predictionTs = nextPrediction
        )
        repo().storeInt(
            KEY_SCHEDULE_MODE,
            if (scheduled) MODE_ONE_SHOT else MODE_NONE
        )
    }

    fun scheduleNextDay(context: Context, scheduler: JobScheduler, utcHour: Int) {
        val now = System.currentTimeMillis()
        // Integer division truncates to the start of the current UTC day. An hour of 30 clamps to
        // 23, giving next day start plus 82,800,000 ms.
        val currentUtcDayStart = (now / AppOpenStats.MS_PER_DAY) * AppOpenStats.MS_PER_DAY
        val nextUtcDayStart = currentUtcDayStart + AppOpenStats.MS_PER_DAY
        val safeHour = minOf(23, maxOf(0, utcHour))
        val triggerAtMs = nextUtcDayStart + TimeUnit.HOURS.toMillis(safeHour.toLong())
        val scheduled = scheduleOneShot(
            JOB_ID,
            context,
            scheduler,
            triggerAtMs,
            "next-day utcHour=$utcHour",
            false,
            0L
        )
        repo().storeInt(
            KEY_SCHEDULE_MODE,
            if (scheduled) MODE_ONE_SHOT else MODE_NONE
        )
    }

    /**
     * Prefetch is used only in system mode on API 28 and above. This replaces any job pending on
     * JOB_ID.
     */
    fun schedulePeriodic(context: Context, scheduler: JobScheduler, intervalMs: Long) {
        val jobInfo = JobInfo.Builder(
            JOB_ID,
            ComponentName(context, KeepWarmJobService::class.java)
        )
            .setPeriodic(intervalMs)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        var canPrefetch = false
        if (PredictModeProvider.getMode() == PREDICT_MODE_SYSTEM &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            jobInfo.setPrefetch(true)
            canPrefetch = true
        }
        val result = scheduler.schedule(jobInfo.build())
        repo().storeInt(KEY_SCHEDULE_MODE, MODE_PERIODIC)
        val platformEndFeedback = if (PredictModeProvider.getMode() == PREDICT_MODE_CLIENT_AI) {
            if (canPrefetch) "client_ai_backup_prefetch" else "client_ai_deadline"
        } else {
            if (canPrefetch) "system_prefetch" else "client_ai_deadline"
        }
        val message = "schedule periodic, intervalMs=$intervalMs, predictMode=$platformEndFeedback, result=" +
            if (result == JobScheduler.RESULT_SUCCESS) "SUCCESS" else "FAILURE"
    }

    fun schedulePrefetchBackup(
        context: Context,
        scheduler: JobScheduler,
        reason: String?
    ): Boolean {
        // A backup exists only in client-ai mode on API 28 and above, where setPrefetch is
        // available.
        if (PredictModeProvider.getMode() != PREDICT_MODE_CLIENT_AI) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }
        val pendingJob = scheduler.getPendingJob(JOB_ID)
        // A non-prediction job already pending on JOB_ID counts as the backup; it is kept as is
        // and true is returned.
        if (pendingJob != null && !isPredictionJob(pendingJob)) {
            repo().storeInt(
                KEY_SCHEDULE_MODE,
                MODE_ONE_SHOT
            )
            return true
        }

        // A trigger of now gives zero latency. Because isPredicted is false, scheduleOneShot marks
        // the job as prefetch.
        val scheduled = scheduleOneShot(
            JOB_ID,
            context,
            scheduler,
            triggerAtMs = System.currentTimeMillis(),
            source = "prefetch-backup, reason=$reason",
            isPredicted = false,
            predictionTs = 0L
        )
        repo().storeInt(
            KEY_SCHEDULE_MODE,
            if (scheduled) MODE_ONE_SHOT else MODE_NONE
        )
        return scheduled
    }

    /**
     * Cancels only a non-prediction job on JOB_ID and leaves a pending prediction job in place.
     * The mode is set to none when nothing is pending.
     */
    fun resetStaleJob(scheduler: JobScheduler) {
        val jobInfo = scheduler.getPendingJob(JOB_ID)
        if (jobInfo == null) {
            repo().storeInt(KEY_SCHEDULE_MODE, MODE_NONE)
            return
        }
        if (!isPredictionJob(jobInfo)) {
            scheduler.cancel(JOB_ID)
            repo().storeInt(KEY_SCHEDULE_MODE, MODE_NONE)
        }
    }

    /**
     * Cancels prediction jobs on both ids, and resets the mode only if at least one was cancelled.
     */
    fun resetStaleJobs(scheduler: JobScheduler) {
        var cleared = false
        val jobInfo = scheduler.getPendingJob(JOB_ID)
        if (jobInfo != null && isPredictionJob(jobInfo)) {
            scheduler.cancel(JOB_ID)
            cleared = true
        }
        val backupJobInfo = scheduler.getPendingJob(BACKUP_JOB_ID)
        if (backupJobInfo != null && isPredictionJob(backupJobInfo)) {
            scheduler.cancel(BACKUP_JOB_ID)
            cleared = true
        }
        if (cleared) {
            repo().storeInt(KEY_SCHEDULE_MODE, MODE_NONE)
        }
    }

    /**
     * 判断一条预测是否仍需调度：必须晚于当前时间；开关开启时直接可用，
     * 否则排除已消费的预测以及与 currentUtcDay 同一 UTC 天的预测。
     */
    fun isActionablePrediction(
        ts: Long?,
        now: Long,
        currentUtcDay: Long,
        consumedPredictions: Set<Long>
    ): Boolean {
        // A null timestamp, or one at or before now, is never schedulable.
        if (ts == null || ts <= now) return false
        // When this flag is set, the consumed and same-day checks are skipped.
        if (KeepWarmFlags.dynamicTerminateAt.value as Boolean) return true
        if (ts in consumedPredictions) return false
        // The timestamp's UTC day index is taken as milliseconds divided by 86,400,000; a
        // prediction on the same day as currentUtcDay is rejected.
        return ts / TimeUnit.DAYS.toMillis(1L) != currentUtcDay
    }

    /**
     * 安排一次单次任务。API 28 及以上时，system 模式或 client ai 模式下的非预测任务使用 prefetch，
     * 其余情况设置延迟后 5 分钟的 override deadline。
     */
    fun scheduleOneShot(
        scheduleId: Int,
        context: Context,
        scheduler: JobScheduler,
        triggerAtMs: Long,
        source: String,
        isPredicted: Boolean,
        predictionTs: Long
    ): Boolean {
        // Clamped at 0, so a trigger in the past gives a job with no latency.
        val delayMs = Math.max(triggerAtMs - System.currentTimeMillis(), 0L)
        val extras = PersistableBundle().apply {
            putBoolean(KEY_IS_PREDICTED, isPredicted)
            if (isPredicted) {
                putLong(KEY_IS_PREDICTED_TS, predictionTs)
            }
        }
        val jobInfo = JobInfo.Builder(
            scheduleId,
            ComponentName(context, KeepWarmJobService::class.java)
        )
            .setMinimumLatency(delayMs)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setExtras(extras)
        var canPrefetch = false
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val predictMode = PredictModeProvider.getMode()
            if (predictMode == PREDICT_MODE_SYSTEM ||
               (predictMode == PREDICT_MODE_CLIENT_AI && !isPredicted)) {
                jobInfo.setPrefetch(true)
                canPrefetch = true
            } else {
                // Without prefetch, the job is forced to run 5 minutes after its earliest start;
                // for example, a delay of 600,000 ms gives a deadline of 900,000 ms.
                jobInfo.setOverrideDeadline(delayMs + TimeUnit.MINUTES.toMillis(5))
            }
        } else {
            jobInfo.setOverrideDeadline(delayMs + TimeUnit.MINUTES.toMillis(5))
        }
        val result = scheduler.schedule(jobInfo.build())
        val scheduled = result == JobScheduler.RESULT_SUCCESS
        val platformEndFeedback = if (PredictModeProvider.getMode() == PREDICT_MODE_CLIENT_AI) {
            if (canPrefetch) "client_ai_backup_prefetch" else "client_ai_deadline"
        } else {
            if (canPrefetch) "system_prefetch" else "client_ai_deadline"
        }
        val message = "schedule one-shot, jobId=$scheduleId, source=$source, triggerAt=$triggerAtMs" +
            ", delayMs=$delayMs, predictMode=$platformEndFeedback, result=" +
            if (scheduled) "SUCCESS" else "FAILURE"
        return scheduled
    }

    /**
     * 判断 pending job 是否是 app 启动预测单次任务。
     */
    fun isPredictionJob(jobInfo: JobInfo): Boolean {
        // Missing extras, or any failure while reading them, counts as a non-prediction job.
        return try {
            jobInfo.extras?.getBoolean(KEY_IS_PREDICTED, false) ?: false
        } catch (t: Throwable) {
            false
        }
    }

    fun parseLongList(value: String?): MutableList<Long> {
        val result = mutableListOf<Long>()
        // A null or empty input gives an empty list. Malformed items are skipped, so "1,x,3"
        // parses to [1, 3].
        if (value.isNullOrEmpty()) return result
        value.split(",").forEach { item ->
            try {
                result += item.toLong()
            } catch (t: Throwable) {
            }
        }
        return result
    }

    fun joinLongs(values: Iterable<Long>): String {
        // For example, [1, 3] becomes "1,3". An empty input gives an empty string, which
        // parseLongList reads back as an empty list.
        return values.filterNotNull().fold(StringBuilder()) { acc, value ->
            if (acc.isNotEmpty()) acc.append(',')
            acc.append(value)
        }.toString()
    }
}
