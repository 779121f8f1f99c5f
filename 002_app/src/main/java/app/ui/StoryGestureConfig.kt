/*
 * Lazily reads the story gesture setting from StoryExp, with 0.15 on both sides as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureLR

object StoryGestureConfig {

    @JvmField
    val defaultGesture = StoryGestureLR(0.15f, 0.15f)

    @JvmField
    val gestureLazy = lazy { StoryExp.gesture(defaultGesture) }
}
