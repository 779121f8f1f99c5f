package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureThreshold
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object StoryGestureThresholdConfig {

    val thresholdLazy = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(636))

    val defaultThreshold = StoryGestureThreshold(0f, 0f)

    fun isThresholdEnabled(): Boolean {
        val config = thresholdLazy.value as StoryGestureThreshold
        return config.x > 0.0f
    }
}
