/*
 * Immutable list state: the StoryItem list, the selected index and aweme, and two optional event
 * holders, all defaulting to empty or null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryGalleryListState(
    val items: List<StoryItem> = emptyList(),
    val selectedPosition: Int = 0,
    val selectedStory: Aweme? = null,
    val scrollToPositionEvent: ValueHolder5<Int>? = null,
    val exitActivityWithAnimationEvent: ValueHolder5<StoryExitAnimation>? = null,
) : ViewState
