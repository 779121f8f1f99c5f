/*
 * Handles a failed recent-music load. Based on the network state and the retry count it was built
 * with, it either schedules a delayed retry or shows the empty state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.ArrayList

/**
 * 最近音乐列表加载失败时的处理：网络不可用且未超过重试次数时延迟重试，否则显示空视图
 */
class RecentMusicResultConsumer<T>(
    val retryCount: Int,
    val recentMusicTabView: RecentMusicTabView
) : ValueConsumer {
    override fun accept(obj: Any?) {
        TraceLogger.begin("RecentMusicTabViewV2@fd88.getRecentMusicList\$1\$2")
        // Gives up when the network is available or three retries are done. A first load with 0
        // that fails offline leads to retries 1, 2 and 3, one second apart, and a failure at 3
        // shows the empty view.
        if (ExperimentUtils.INSTANCE.networkState() == NetworkState.AVAILABLE || retryCount >= 3) {
            recentMusicTabView.adapter?.data = ArrayList<MusicModel>()
            ViewUtils.updateVisibility(recentMusicTabView.tipsView, View.INVISIBLE)
            recentMusicTabView.setLoadingVisible(false)
            recentMusicTabView.setEmptyVisible(true)
        } else {
            // The retry is posted to the main thread after 1000 ms with the count raised by one,
            // so the next consumer sees the new count.
            MainThreadExecutor.postDelayed(1000L) { recentMusicTabView.loadRecentMusicList(retryCount + 1) }
        }
        TraceLogger.end("RecentMusicTabViewV2@fd88.getRecentMusicList\$1\$2")
    }
}
