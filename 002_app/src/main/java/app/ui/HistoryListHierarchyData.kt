/*
 * Carries the history page's enter-from, session and scene values, plus lazily built request
 * params for the history channel.
 */
package app.ui

// 播放历史的合集
data class HistoryListHierarchyData(
    val enterFrom: String,
    val sessionId: String,
    val scene: String,
) : DramaBlockHierarchy, ChannelHolderInterface {

    val lazyValue = LazyFactory.create {
        RequestParamsMap().put("channel_type", "history")
    }

}
