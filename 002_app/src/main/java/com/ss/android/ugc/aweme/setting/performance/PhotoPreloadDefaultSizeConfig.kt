package com.ss.android.ugc.aweme.setting.performance

import app.ui.JsonKey
import app.ui.LazyFactory

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object PhotoPreloadDefaultSizeConfig {

    @JvmField
    val DEFAULT_CONFIG = Config(false, 30, 30)

    @JvmField
    val config = LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(140))

    class Config(
        @JsonKey("enable")
        val enable: Boolean = false,
        @JsonKey("image_size")
        val imageSize: Int = 30,
        @JsonKey("video_size")
        val videoSize: Int = 30,
    )
}
