/*
 * Immutable hangout room feed view state; defaults give an empty, non-loading list at position
 * zero.
 */
package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra

data class HangoutRoomFeedState(
    val listItems: List<FeedItem> = emptyList(),
    val feedExtra: FeedExtra? = null,
    val isLoading: Boolean = false,
    val savedPosition: Int = 0,
) : ViewState
