/*
 * Carries the keyframe points shown at an intent anchor as one cover source.
 */
package app.ui

import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint

data class DisplayKeyframesAtIntentAnchor(
    val frames: List<SearchKeyFramePoint>,
) : CoverSource2
