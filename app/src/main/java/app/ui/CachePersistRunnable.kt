/*
 * Writes one queued CachePersistTask to the manager's preferences on a background thread and
 * reports the outcome. persist checks the task's generation under the manager's lock, encodes the
 * location outside the lock, then checks again and writes under the lock, so a newer save or a
 * clear that arrives meanwhile wins. It reports success with the measured duration, failure with
 * the exception's simple class name, or stale_skip when no write was attempted.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.i18n.location.api.internal.GsonHelper
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson

class CachePersistRunnable(
    val manager: CacheManager5,
    val task: CachePersistTask,
    val enqueueTime: Long
) : Runnable {

    fun persist() {
        // Stays null when either generation check fails, and that case is reported as stale_skip.
        var result: Result<Long>? = null
        // Time between enqueueing in setCacheAsync and the start of this run.
        val waitTime = SystemClock.uptimeMillis() - enqueueTime

        val isCurrent = synchronized(manager.lock) { manager.isGenerationCurrent(task) }
        if (isCurrent) {
            val start = SystemClock.uptimeMillis()
            // A null location encodes to null, which the write below turns into removal of the
            // key.
            val encodeResult = runCatching {
                task.location?.let { location ->
                    val json = GsonProtectorUtils.toJson(GsonHelper.gson.value as Gson, location)
                    Codec.encode(2, json)
                }
            }
            val encodeError = encodeResult.exceptionOrNull()

            if (encodeError == null) {
                synchronized(manager.lock) {
                    // 写入前再次确认版本未变化
                    if (manager.isGenerationCurrent(task)) {
                        result = runCatching {
                            if (task.cacheType == "fine") {
                                manager.prefs.edit()
                                    .putString("fine", encodeResult.getOrNull())
                                    .apply()
                            } else {
                                manager.prefs.edit()
                                    .putString("coarse", encodeResult.getOrNull())
                                    .apply()
                            }
                            // Measured from start, so the duration covers both encoding and the
                            // apply call.
                            SystemClock.uptimeMillis() - start
                        }
                    }
                }
            } else {
                result = Result.failure(encodeError)
            }
        }

        val currentResult = result
        if (currentResult != null) {
            currentResult
                .onSuccess { duration ->
                    manager.reportStatus(task, "success", null, waitTime, duration)
                }
                .onFailure { error ->
                    Logger7.e("CacheManage", "persistAsyncCache failed", error)
                    manager.reportStatus(task, "failed", error.javaClass.simpleName, waitTime, 0)
                }
        } else {
            manager.reportStatus(task, "stale_skip", "generation_changed", waitTime, 0)
        }
    }

    override fun run() {
        TraceHelper.beginSection("CacheManager@2652.setCacheAsync\$1")
        // Throwables that ExceptionFilter marks ignorable are swallowed; all others propagate.
        try {
            persist()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceHelper.endSection("CacheManager@2652.setCacheAsync\$1")
    }
}
