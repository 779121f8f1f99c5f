/*
 * Runs one face detection on a 1x1 black bitmap with a 3-second limit so the detector instance
 * exists before real requests, and lets callers wait on a shared warmup task. A null outcome
 * clears that task under lock, so later awaitWarmup calls return at once.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 人脸检测预热协调器
 *
 * 以 1x1 空图执行一次检测，使人脸检测模型提前就绪。
 */
object FaceDetectWarmup {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val lock = Any()

    @Volatile
    private var warmupTask: Deferred<Unit>? = null

    private var lastWarmupMs: Long = 0L

    @Volatile
    private var warmupCount: Int = 0

    /**
     * 执行一次空图检测预热；检测失败或超时时清除预热任务。
     */
    suspend fun runWarmup() {
        val start = System.currentTimeMillis()

        // 创建最小测试 Bitmap（1x1 ARGB_8888）
        val testBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        testBitmap.eraseColor(Color.BLACK)

        val result = try {
            withTimeoutOrNull(WARMUP_TIMEOUT_MS) {
                // A non-List result makes this cast throw, which the Throwable branch turns into a
                // failed warmup.
                BlazeFaceDetector.detect(testBitmap) as List<*>?
            }
        } catch (e: CancellationException) {
            // Caller cancellation is rethrown, not counted as failure; withTimeoutOrNull already
            // turns a timeout into null.
            throw e
        } catch (e: Throwable) {
            logDebug { "face detect warmup exception after ${System.currentTimeMillis() - start}ms" }
            null
        }
        if (result == null) {
            synchronized(lock) {
                warmupTask = null
            }
        }
    }

    /**
     * 等待预热完成
     *
     * 如果预热未启动或已完成，立即返回。
     */
    suspend fun awaitWarmup() {
        val task = warmupTask ?: return
        if (task.isCompleted) return

        try {
            task.await()
        } catch (e: CancellationException) {
            // Rethrows only if the waiting coroutine was cancelled; a cancelled warmup task just
            // ends the wait.
            currentCoroutineContext().ensureActive()
        }
    }

    /** 预热执行超时 */
    private const val WARMUP_TIMEOUT_MS = 3_000L
}
