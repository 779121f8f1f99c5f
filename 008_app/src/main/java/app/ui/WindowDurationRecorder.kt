/*
 * Records how long a feed bubble was shown in a large or small window, chosen by the image view's
 * tag. Durations accumulate per post and index in the shared NowWindowDurationTracker.pendingStats
 * map. An entry is removed once enough windows are recorded for its media type. onFallback runs
 * after recording, or at once for an unknown tag; nothing runs when no start time is set.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.lighten.loader.SmartImageView
import kotlin.math.max

class WindowDurationRecorder(
    val imageView: SmartImageView,
    val onFallback: Function0<Unit>,
    val startTime: ValueRef<Long?>,
    val awemeHolder: BubbleItem,
    val index: Int
) : ArityFunction(0), Function0<Unit> {
    override fun invoke() {
        val windowType: WindowType = when (imageView.tag) {
            "large_window" -> WindowType.LARGE_WINDOW
            "small_window" -> WindowType.SMALL_WINDOW
            else -> {
                onFallback()
                return
            }
        }

        val start = startTime.element
        if (start != null) {
            val awemeAid = awemeHolder.getAweme().aid
            /**
             * 时长
             */
            val duration = SystemClock.elapsedRealtime() - start

            val aweme = awemeHolder.getAweme()
            val mediaType = aweme?.nowPostInfo?.nowMediaType ?: "post"  //now + 媒体类型
            val photoMode = NowAnalyticsUtils.getPhotoMode(awemeHolder)  //照片模式
            // The key joins aid and index, e.g. aid "123" and index 4 give "1234".
            val key = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(awemeAid).append(index)
            )

            // 1. 初始化或取出Stats
            val pending = NowWindowDurationTracker.pendingStats
            if (pending[key] == null) {
                pending[key] = WindowStats(mediaType, photoMode, index)
            }
            val stats = pending[key] as WindowStats?

            if (stats != null) {
                // 2. 记录时长
                when (windowType) {
                    WindowType.SMALL_WINDOW -> stats.smallWindowDuration = duration
                    WindowType.LARGE_WINDOW -> stats.largeWindowDuration = duration
                }

                // -1 counts as not yet recorded. Video and combine need the large window. Photo
                // needs both windows only when it is not at position 0 and photoMode is 1. Any
                // other media type, including the default "post", never becomes ready and stays
                // pending.
                val isReady = when (stats.mediaType) {
                    "video" -> stats.largeWindowDuration != -1L
                    "combine" -> stats.largeWindowDuration != -1L
                    "photo" -> when {
                        stats.position == 0 -> stats.largeWindowDuration != -1L
                        stats.photoMode == 1 -> stats.smallWindowDuration != -1L && stats.largeWindowDuration != -1L
                        else -> stats.largeWindowDuration != -1L
                    }

                    else -> false
                }
                if (isReady) {
                    val maxDuration = max(stats.smallWindowDuration, stats.largeWindowDuration)

                    // 4. 清理资源
                    pending.remove(key)
                }
            }

            // 执行回调
            onFallback()
        }
    }
}
