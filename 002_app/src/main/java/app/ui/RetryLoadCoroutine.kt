/*
 * Waits 500 ms shifted left by attempt, which gives 500, 1000 and 2000 ms for attempts 0 to 2,
 * then reloads the image at level attempt + 1.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.delay

/**
 * 等待一段时间后，重新发起网络加载请求
 */
suspend fun retryLoadCoroutine(
    attempt: Int,
    context: Context,
    key: String,
    diskKey: DiskKey,
    size: SpanSize,
    callback: (Bitmap?) -> Unit,
) {
    // 等待时间随重试次数成倍增长
    delay(500L shl attempt)
    ImageLoader.mutableCover(key).loadImage(
        LoadAttemptListenerImpl(
            context = context,
            key = key,
            diskKey = diskKey,
            size = size,
            level = attempt + 1,
            callback = callback,
        )
    )
}
