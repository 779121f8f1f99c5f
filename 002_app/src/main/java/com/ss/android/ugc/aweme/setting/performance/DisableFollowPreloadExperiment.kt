package com.ss.android.ugc.aweme.setting.performance

import app.ui.JsonKey
import app.ui.LazyFactory

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object DisableFollowPreloadExperiment {
    @JvmField
    val DEFAULT_CONFIG = DisableFollowPreloadConfig(false, 2, 2)

    @JvmField
    val config = LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(452))

    class DisableFollowPreloadConfig(
        //是否开启禁止关注人拍摄的作品预加载
        @JsonKey("is_open")
        val isOpen: Boolean = false,
        @JsonKey("effect_min_follow_shoot")
        val effectMinFollowShoot: Long = 2L,
        @JsonKey("music_min_follow_shoot")
        val musicMinFollowShoot: Int = 2,
    )
}
