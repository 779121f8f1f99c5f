package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * BlazeFace 人脸检测器（复用 TARS 人脸检测能力）
 *
 * 调用流程：
 * 1. 通过 [pluggableSpi] 获取 [TarsSharedInterface]
 * 2. 调用 [TarsSharedInterface.createInstance] 创建 TARS 实例（key: tars_blazeface_full_range_tflite）
 * 3. 调用 [TarsInstance.request] 执行检测（参数 key: "img"）
 * 4. 通过 callback 获取结果
 */
object BlazeFaceDetector {

    /**
     * Volatile lets the unlocked first read see an instance published by another thread.
     */
    @Volatile
    private var tarsInstance: TarsInstance? = null

    private val lock = Any()

    /**
     * 异步人脸检测
     *
     * @param bitmap 输入图片
     * @return 检测结果，TARS 实例不可用时返回 null
     */
    suspend fun detect(bitmap: Bitmap?): Any? {
        val instance = getOrCreateInstance()
        if (instance == null) {
            return null
        }
        // Suspends until BlazeFaceDetectCallback resumes cont.
        return suspendCancellableCoroutine { cont ->
            instance.request(
                mapOf("img" to bitmap),
                BlazeFaceDetectCallback(cont, bitmap)
            )
        }
    }

    /**
     * 获取或创建 TARS 实例（双重校验锁单例）
     */
    private fun getOrCreateInstance(): TarsInstance? {
        tarsInstance?.let { return it }
        synchronized(lock) {
            tarsInstance?.let { return it }
            // On a null interface or instance nothing is stored, so the next call tries again.
            val sharedInterface = pluggableSpi(TarsSharedInterface::class.java) ?: return null
            val instance = sharedInterface.createInstance(TARS_KEY, null) ?: return null
            tarsInstance = instance
            return instance
        }
    }

    /**
     * 归一化坐标值
     * @param value 原始坐标值
     * @param imageSize 图片尺寸
     * @return 归一化后的 [0, 1] 范围值，NaN/Infinity 返回 null
     */
    internal fun normalize(value: Float, imageSize: Float): Float? {
        if (value.isNaN() || value.isInfinite()) return null
        // For example, 540 on a 1080 image gives 0.5; values outside the image clamp to 0 or 1.
        return (value / imageSize).coerceIn(0f, 1f)
    }

    // TARS 实例标识
    private const val TARS_KEY = "tars_blazeface_full_range_tflite"
}
