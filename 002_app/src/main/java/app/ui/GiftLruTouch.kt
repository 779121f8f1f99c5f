/*
 * Sets the last-modified time of gift resource files to the current time so their timestamps
 * reflect recent use. touch skips a path touched within the last five minutes according to
 * touchTimes and sweeps stale entries at most once a minute. When called on the main thread, touch
 * moves the file work to an IO coroutine. When the accuracy setting is off, touchWithModel updates
 * timestamps directly instead, and it also keeps a ".modCheck" companion file when the integrity
 * check applies to the model.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceIntegrityCheckSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

object GiftLruTouch {

    private const val TOUCH_COOLDOWN_MILLIS = 300000L
    private const val CLEAN_INTERVAL_MILLIS = 60000L

    /**
     * Maps a file path to a touch time in epoch milliseconds, which touch compares against
     * TOUCH_COOLDOWN_MILLIS.
     */
    @JvmField
    val touchTimes = ConcurrentHashMap<String, Long>()
    @JvmField
    @Volatile
    var lastSweepMillis = 0L
    /**
     * Makes sure a rejected setLastModified is reported at most once per process.
     */
    @JvmField
    val rejectWarned = AtomicBoolean(false)

    @JvmStatic
    fun touch(filePath: String) {
        if (!LiveGiftResourceOptSetting.optimizeLruTouchAccuracy) {
            return
        }
        if (filePath.isEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        val last = touchTimes[filePath]
        // Example: a path with a recorded time of 1000000 ms is skipped until now reaches 1300000.
        if (last != null && now - last < TOUCH_COOLDOWN_MILLIS) {
            return
        }
        val file = LocalFile(filePath)
        if (!file.exists()) {
            return
        }
        // The sweep runs at most once per CLEAN_INTERVAL_MILLIS and drops entries older than the
        // cooldown, so the map does not grow without a scan on every call.
        if (now - lastSweepMillis >= CLEAN_INTERVAL_MILLIS) {
            lastSweepMillis = now
            touchTimes.entries.removeAll { now - it.value >= TOUCH_COOLDOWN_MILLIS }
        }

        val setter = EffectErrorMap.map
        val touchTask = TouchRunnable(file, filePath, now)
        // Keep file I/O off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppCoroutineScope.scope.launch(context = Dispatchers2.io) {
                touchTask.run()
            }
        } else {
            // On any other thread, the touch runs synchronously before touch returns.
            touchTask.run()
        }
    }

    /**
     * No setting check and no cooldown apply here. Each non-empty path gets the time read at its
     * own iteration, and setModified skips files that do not exist.
     */
    @JvmStatic
    fun touchAll(filePaths: List<String?>) {
        for (path in filePaths) {
            if (path.isNullOrEmpty()) {
                continue
            }
            setModified(LocalFile(path), System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun touchWithModel(modelId: Long, filePath: String) {
        if (LiveGiftResourceOptSetting.optimizeLruTouchAccuracy) {
            touch(filePath)
            return
        }
        // Any exception, such as createNewFile failing, is caught and discarded, so the timestamps
        // may be left unchanged.
        Result.runCatching {
            val file = LocalFile(filePath)
            if (file.exists()) {
                val model: AssetsModel? = RenderManager.instance().getAssetsModel(modelId)
                // A single timestamp is used for both files, so the check file and the resource
                // carry the same time.
                val now = System.currentTimeMillis()
                if (LiveGiftResourceIntegrityCheckSetting.isEnabled(model)) {
                    val checkFile = LocalFile("$filePath.modCheck")
                    if (!checkFile.exists()) {
                        checkFile.createNewFile()
                    }
                    setModified(checkFile, now)
                }
                setModified(file, now)
            }
        }
    }

    /**
     * Returns false for a null or missing file, or when the system refuses the change.
     */
    @JvmStatic
    fun setModified(file: File?, timestamp: Long): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return false
        }
        val updated = file.setLastModified(timestamp)
        if (!updated && rejectWarned.compareAndSet(false, true)) {
            EffectErrorReporter.report("gift_lru_touch_rejected_by_system", null, null, false)
        }
        return updated
    }
}
