package app.ui

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.StoryAlbumSingleImageEnterEditOptConfig
import kotlin.jvm.internal.AFwS144S0000000_23_I1

object StoryAlbumConfig {

    @JvmField
    val singleImageConfig = StoryAlbumSingleImageEnterEditOptConfig(false, 1500L)

    @JvmField
    val enterEditConfig = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(774))
}
