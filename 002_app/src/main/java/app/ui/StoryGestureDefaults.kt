/*
 * Same lazy gesture read as StoryGestureConfig, but with zero on both sides as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureLR

object StoryGestureDefaults {
    @JvmField
    val zeroGesture = StoryGestureLR(0f, 0f)

    @JvmField
    val gestureLazy = lazy { StoryExp.gesture(zeroGesture) }
}
