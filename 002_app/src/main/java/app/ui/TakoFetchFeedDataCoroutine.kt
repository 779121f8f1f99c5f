/*
 * Fetches the next feed page on the IO dispatcher, then updates the model on the caller's context
 * and notifies listeners.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhanced.inner.TakoEnhancedVideoDetailFeedListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取视频列表数据并通知监听者。
 */
class TakoFetchFeedDataCoroutine(
    private val model: TakoEnhancedVideoDetailFeedListModel,
) {

    /**
     * 在 IO 线程请求数据，随后更新列表并回调监听者。
     */
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            TakoFetchFeedDataResultCoroutine(model).invoke()
        }
        // The loading flag is cleared before the videos are appended and handled; if the fetch
        // throws, none of these steps run.
        model.mIsLoading = false
        model.appendVideos(result.videoList)
        model.handleData(result)
        model.mNotifyListeners?.forEach { it.onSuccess() }
    }
}
