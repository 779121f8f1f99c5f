/*
 * Holds the long-press item and its result callback, plus player, gesture and extra state that are
 * set later.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 长按状态管理
 */
class LongPressState(
        val aweme: Aweme,
        val onResult: (Boolean) -> Unit
) {
    var player: VideoPlayer? = null

    var gestureState: GestureState2? = null

    var extraData: ExtraState? = null
}
