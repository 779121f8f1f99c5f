/*
 * Measures a draft's files for monitoring: computeReport collects file entries through
 * FileCollector, totals their sizes per kind, logs the breakdown and packs counts, sizes, share of
 * device space, a label and timing into a DraftRecord. monitorSave and monitorRestore check
 * MonitorSwitch and a non-empty draft id, then run computeReport on the monitor executor for pre
 * and post stages, handing the record or any Throwable to the DraftCallback; other stages are only
 * logged.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import java.util.concurrent.ConcurrentHashMap

/**
 * Collects the files of a draft with their sizes and reports them
 * around draft save and restore.
 */
class DraftManager {

    init {
        // Created but not kept.
        DraftMonitorConfig()
    }

    val fileCollector: FileCollector = FileCollector()
    val draftStore: DraftStore = DraftStore()
    /**
     * Supplies the executor on which pre and post stages build their reports, away from the
     * calling thread.
     */
    val monitorExecutor: MonitorExecutor = MonitorExecutor()
    val records: ConcurrentHashMap<String, DraftRecord> = ConcurrentHashMap()

    /**
     * Collect file sizes and generate a draft record with monitoring data.
     */
    fun computeReport(
        draft: AwemeDraft,
        saveMode: DraftSaveMode,
        options: DraftOptions
    ): DraftRecord {
        // Start of collectionTimeMs, which therefore covers both file collection and label
        // computation.
        val timestamp = System.currentTimeMillis()

        // Collect file entries
        val files = fileCollector.collectFiles(draft, options.totalSpace)
        val totalSize = files.sumOf { it.size }

        // Generate label
        val label = DraftLabels.compute(draft)
        val collectionTimeMs = System.currentTimeMillis() - timestamp

        // Build category breakdown
        val categories = files.groupBy { it.kind }.mapValues { (_, entries) ->
            mapOf(
                "count" to entries.size,
                "totalSize" to entries.sumOf { it.size }
            )
        }

        // Logs the total file count, then one line per kind with its count and byte total.
        MonitorLogger.info("DraftFileSizeMonitor",
            "Collected ${files.size} files:")
        for ((kind, info) in categories) {
            MonitorLogger.info("DraftFileSizeMonitor",
                "  $kind: ${info["count"]} files, ${info["totalSize"]} bytes")
        }

        // Taken after collection and logging, so the record's timestamp marks when the report was
        // built. Usage is the percent of options.totalSpace: 512 bytes of 1024 gives 50.0, and a
        // totalSpace of zero or less gives 0 instead of dividing by zero.
        val reportTime = System.currentTimeMillis()

        // Build summary
        val summary = SizeSummary(
            fileCount = files.size,
            totalBytes = totalSize,
            usagePercentage = if (options.totalSpace > 0) (totalSize.toFloat() / options.totalSpace) * 100 else 0f,
            label = label
        )

        // Storage is read again here rather than taken from options, so the record's device data
        // can differ from the options passed in.
        val device = defaultOptions()

        // A null draft id is recorded as "unknown".
        return DraftRecord(
            draftId = draft.draftId() ?: "unknown",
            draftVersion = draft.draftVersion,
            timestamp = reportTime,
            saveMode = saveMode,
            summary = summary,
            files = files,
            collection = TimingSummary(
                fileCount = files.size,
                totalTimeMs = collectionTimeMs
            ),
            device = device
        )
    }

    /**
     * Monitor a draft restore operation at its restore stages.
     */
    fun monitorRestore(draft: AwemeDraft, stage: MonitorStage, callback: DraftCallback) {
        // Returns silently when monitoring is off; the callback is then never invoked.
        if (!MonitorSwitch.isEnabled()) return

        val draftId = draft.draftId()
        // A draft without an id is rejected with a warning before any work is scheduled, and the
        // callback is not called.
        if (draftId.isNullOrEmpty()) {
            MonitorLogger.warn("DraftFileSizeMonitor",
                "Invalid draft for monitoring")
            return
        }

        // PRE_RESTORE and POST_RESTORE differ only in the recorded save mode, MANUAL or AUTO; both
        // compute with fresh default options on the executor, so the callback runs on an executor
        // thread and any Throwable, errors included, reaches onMonitorFailed.
        when (stage) {
            MonitorStage.PRE_RESTORE -> monitorExecutor.executor.execute {
                try {
                    callback.onMonitorComplete(computeReport(draft, DraftSaveMode.MANUAL, defaultOptions()))
                } catch (e: Throwable) {
                    callback.onMonitorFailed(e)
                }
            }

            MonitorStage.POST_RESTORE -> monitorExecutor.executor.execute {
                try {
                    callback.onMonitorComplete(computeReport(draft, DraftSaveMode.AUTO, defaultOptions()))
                } catch (e: Throwable) {
                    callback.onMonitorFailed(e)
                }
            }

            MonitorStage.RESOURCE_RESTORE -> {
                // Resource restore stage is only logged
                MonitorLogger.debug("DraftFileSizeMonitor",
                    "Recording file operation for draft: ${draft.draftId()}")
            }

            else -> MonitorLogger.warn("DraftFileSizeMonitor",
                "Unknown monitoring stage: $stage")
        }
    }

    /**
     * Monitor a draft save operation at its save stages.
     */
    fun monitorSave(draft: AwemeDraft, stage: MonitorStage, callback: DraftCallback) {
        if (!MonitorSwitch.isEnabled()) return

        val draftId = draft.draftId()
        if (draftId.isNullOrEmpty()) {
            MonitorLogger.warn("DraftFileSizeMonitor",
                "Invalid draft for monitoring")
            return
        }

        // Mirrors monitorRestore with PRE_SAVE and POST_SAVE; a restore stage passed here falls
        // through to the warning.
        when (stage) {
            MonitorStage.PRE_SAVE -> monitorExecutor.executor.execute {
                try {
                    callback.onMonitorComplete(computeReport(draft, DraftSaveMode.MANUAL, defaultOptions()))
                } catch (e: Throwable) {
                    callback.onMonitorFailed(e)
                }
            }

            MonitorStage.POST_SAVE -> monitorExecutor.executor.execute {
                try {
                    callback.onMonitorComplete(computeReport(draft, DraftSaveMode.AUTO, defaultOptions()))
                } catch (e: Throwable) {
                    callback.onMonitorFailed(e)
                }
            }

            MonitorStage.FILE_OPERATION -> {
                // File operation stage is only logged
                MonitorLogger.debug("DraftFileSizeMonitor",
                    "Recording file operation for draft: ${draft.draftId()}")
            }

            else -> MonitorLogger.warn("DraftFileSizeMonitor",
                "Unknown monitoring stage: $stage")
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instanceRef: DraftManager? = null

        /**
         * Build default draft options from device info.
         */
        @JvmStatic
        fun defaultOptions(): DraftOptions {
            // Reads storage figures through the context from AppContextHolder2; the info's flag
            // becomes isLowEndDevice.
            val deviceInfo = DeviceInfo.getStorageInfo(AppContextHolder2.getContext())
            return DraftOptions(
                totalSpace = deviceInfo.totalSpace,
                availableSpace = deviceInfo.availableSpace,
                isLowEndDevice = deviceInfo.flag
            )
        }
    }
}
