package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureLR
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object StoryGestureLRConfig {

    val lrLazy = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(652))

    val defaultLR = StoryGestureLR(0.33f, 0.67f)

    fun getLeftRatio(): Float {
        return ((currentLR().left > 0.0f && currentLR().right > 0.0f)
            .let { if (it) currentLR() else defaultLR })
            .left
    }

    fun getRightRatio(): Float {
        return ((currentLR().left > 0.0f && currentLR().right > 0.0f)
            .let { if (it) currentLR() else defaultLR })
            .right
    }

    fun currentLR(): StoryGestureLR {
        return lrLazy.value as StoryGestureLR
    }
}
