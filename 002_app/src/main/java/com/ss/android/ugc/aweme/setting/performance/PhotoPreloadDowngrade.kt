package com.ss.android.ugc.aweme.setting.performance

import app.ui.JsonKey
import app.ui.LazyFactory

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object PhotoPreloadDowngrade {

    @JvmField
    val DEFAULT_CONFIG = PhotoPreloadConfig(false,1, 0)

    @JvmField
    val config = LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(141))

    class PhotoPreloadConfig(
        @JsonKey("enable")
        val enable: Boolean = false,
        //降级次数配置
        @JsonKey("image_size")
        val imageSize: Int = 1,
        @JsonKey("video_size")
        val videoSize: Int = 0,
    )
}
