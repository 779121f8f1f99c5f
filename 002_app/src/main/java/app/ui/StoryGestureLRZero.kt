package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureLR
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object StoryGestureLRZero {

    val zeroLazy = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(640))

    val zeroLR = StoryGestureLR(0f, 0f)
}
