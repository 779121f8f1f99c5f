/*
 * Wraps an int payload, value, and a mode number, field, in a Runnable whose run() passes the
 * instance to one companion helper per mode, 0 through 5; any other mode does nothing. Each helper
 * takes value as its argument (a work id, a texture name, a day count or a commit result) and
 * brackets its work in a TraceLogger section. Modes 2 to 4 let ExceptionFilter decide whether a
 * Throwable is swallowed or rethrown, and mode 5 swallows any Exception.
 */
package runnable

import app.ui.CoverCacheHolder
import app.ui.DraftLogChannel
import app.ui.DraftLogDirectory
import app.ui.ExceptionFilter
import app.ui.Logger6
import app.ui.MonitorLock
import app.ui.PushWorkNotifier
import app.ui.TraceLogger

import android.opengl.GLES20

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils

import kotlin.jvm.internal.AwS25S0001000_25_I1

import org.json.JSONObject

/** Runs one of several int-argument tasks, chosen by [field]. */
class IntRunnable(@JvmField var value: Int, @JvmField val field: Int) : Runnable {

    /**
     * Deletes entries of the draft log directory whose last-modified time is older than value
     * days, then logs how many were deleted. Any Exception, including one from the directory
     * lookup, is logged instead of thrown.
     */
    fun cleanExpiredLogs() {
        try {
            val cacheDir = DraftLogDirectory.getLogDirectory(true)
            if (!cacheDir.exists()) {
                return
            }

            // The cutoff is now minus value days in milliseconds; for value = 7 it lies 7 ×
            // 86,400,000 = 604,800,000 ms in the past.
            val cutoff = System.currentTimeMillis() - (value * 24 * 60 * 60 * 1000L)
            var cleaned = 0
            // listFiles() can return null, and orEmpty() turns that into an empty loop. An entry
            // is counted only when delete() reports success.
            for (childFile in cacheDir.listFiles().orEmpty()) {
                if (childFile.lastModified() < cutoff) {
                    if (childFile.delete()) {
                        cleaned++
                    }
                }
            }
            if (cleaned > 0) {
                Logger6.info(DraftLogChannel.category, "DraftLogService", "Cleaned $cleaned expired logs")
            }
        } catch (exception: Exception) {
            Logger6.error(DraftLogChannel.category, "DraftLogService", "Clean expired logs failed", exception)
        }
    }

    override fun run() {
        when (field) {
            0 -> notifyPushWorkDone1(this)
            1 -> notifyPushWorkDone2(this)
            2 -> releaseTexture(this)
            3 -> runCleanExpiredLogs(this)
            4 -> prefetchCover(this)
            5 -> monitorProfileCommit(this)
        }
    }

    /**
     * The mode number comes first and the default identity string after it, so log output shows
     * which task an instance runs.
     */
    override fun toString(): String = field.toString() + "_" + super.toString()

    companion object {
        // Modes 0 and 1 both pass value to PushWorkNotifier.notifyWorkDone and differ only in the
        // trace section name. Neither uses ExceptionFilter, so a failure goes straight to the
        // caller.
        @JvmStatic
        fun notifyPushWorkDone1(task: IntRunnable) {
            val id = task.value
            TraceLogger.beginSection("PushWorkCoordinator@d045.notifyPushWorkDone$1L")
            PushWorkNotifier.notifyWorkDone(id)
            TraceLogger.endSection("PushWorkCoordinator@d045.notifyPushWorkDone$1L")
        }

        @JvmStatic
        fun notifyPushWorkDone2(task: IntRunnable) {
            val id = task.value
            TraceLogger.beginSection("PushWorkCoordinator@d045.notifyPushWorkDone$2L")
            PushWorkNotifier.notifyWorkDone(id)
            TraceLogger.endSection("PushWorkCoordinator@d045.notifyPushWorkDone$2L")
        }

        // Deletes the one GL texture whose name is value. Like any GLES20 call, it must run on a
        // thread where the owning GL context is current.
        @JvmStatic
        fun releaseTexture(task: IntRunnable) {
            TraceLogger.beginSection("ClientImplNative\$AuxStreamRenderContext@5a0f.release$1")
            try {
                GLES20.glDeleteTextures(1, intArrayOf(task.value), 0)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ClientImplNative\$AuxStreamRenderContext@5a0f.release$1")
        }

        @JvmStatic
        fun runCleanExpiredLogs(task: IntRunnable) {
            TraceLogger.beginSection("DraftLogService@b8d8.cleanExpiredLogs$1")
            try {
                task.cleanExpiredLogs()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("DraftLogService@b8d8.cleanExpiredLogs$1")
        }

        @JvmStatic
        fun prefetchCover(task: IntRunnable) {
            TraceLogger.beginSection("NearbyCoverImagePreloader@543f.prefetch$1")
            try {
                val taskRunner = CoverCacheHolder.taskRunner
                // The work is queued on the shared runner under the task name
                // "nearby_cache_cover_preload", built from value and 22.
                taskRunner.execute("nearby_cache_cover_preload", AwS25S0001000_25_I1(task.value, 22))
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("NearbyCoverImagePreloader@543f.prefetch$1")
        }

        @JvmStatic
        fun monitorProfileCommit(task: IntRunnable) {
            val result = task.value
            TraceLogger.beginSection("DeximageMonitor@45c3.monitorProfileCommit$1L")
            try {
                // The event body carries value as commit_result, and the category object is sent
                // empty.
                val postData = JSONObject().apply { put("commit_result", result) }
                val categoryData = JSONObject()
                // Only the getInstance lookup holds the MonitorLock class monitor. monitorEvent
                // runs after the lock is released, and a null instance skips the event.
                synchronized(MonitorLock::class.java) {
                    SDKMonitorUtils.getInstance("MONITOR_APP_ID")
                }?.monitorEvent("profile_commit", postData, categoryData, null)
            } catch (e: Exception) {
                // monitoring failures are ignored
            }
            TraceLogger.endSection("DeximageMonitor@45c3.monitorProfileCommit$1L")
        }
    }
}
