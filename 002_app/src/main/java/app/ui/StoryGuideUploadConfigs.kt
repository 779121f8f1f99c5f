package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGuideUploadCardConfigModel
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object StoryGuideUploadConfigs {

    val uploadCardConfig: StoryGuideUploadCardConfigModel = StoryGuideUploadCardConfigModel(
        3,
        15,
        3000
    )

    val configLazy = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(661))
}
