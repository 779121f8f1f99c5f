package com.ss.android.ugc.aweme.setting.performance

import app.ui.JsonKey
import app.ui.LazyFactory

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object AutoMusicDiskCacheOpt {
    @JvmField
    val DEFAULT_CONFIG = AutoMusicDiskCacheConfig(false, 7 * 24 * 60 * 60 * 1000L, false)

    @JvmField
    val config = LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(139))


    @JvmStatic
    fun isEnabled(): Boolean {
        return (config.value as AutoMusicDiskCacheConfig).enable
    }

    class AutoMusicDiskCacheConfig(
        @JsonKey("enable")
        val enable: Boolean = false,
        @JsonKey("cache_expired_time_ms")
        val cacheExpiredTimeMs: Long = 7 * 24 * 60 * 60 * 1000L,//默认过期时间7天
        @JsonKey("clean_cache_when_used")
        val cleanCacheWhenUsed: Boolean = false
    )
}
