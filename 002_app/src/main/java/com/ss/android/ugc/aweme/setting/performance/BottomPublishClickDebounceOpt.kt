package com.ss.android.ugc.aweme.setting.performance

import app.ui.JsonKey
import app.ui.LazyFactory

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object BottomPublishClickDebounceOpt {
    @JvmField
    val DEFAULT_CONFIG = ClickDebounceConfig(false, 300L)

    @JvmField
    val config = LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(451))

    class ClickDebounceConfig(
        //是否开启防抖优化
        @JsonKey("is_open")
        val isOpen: Boolean = false,
        //防抖时间
        @JsonKey("debounce_interval")
        val debounceInterval: Long = 300L
    )
}
