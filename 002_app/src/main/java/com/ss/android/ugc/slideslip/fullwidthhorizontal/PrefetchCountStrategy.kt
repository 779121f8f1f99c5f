/*
 * Reads the carousel prefetch Config setting, falling back to Config() with both counts 1, and
 * copies its left and right counts into fields when the object initializes.
 */
package com.ss.android.ugc.slideslip.fullwidthhorizontal

import X.LazyFactory
import X._02u2
import com.bytedance.ies.abmock.SettingsManager

object PrefetchCountStrategy {

    data class Config(
        @_02u2("left_prefetch_count") val leftPrefetchCount: Int = 1,
        @_02u2("right_prefetch_count") val rightPrefetchCount: Int = 1
    )

    @JvmField
    val configDelegate = LazyFactory.create { SettingsManager.instance().getValueSafely("full_width_horizontal_carousel_prefetch_count", Config()) }

    @JvmField
    val leftPrefetchCount = (configDelegate.getValue() as Config).leftPrefetchCount

    @JvmField
    val rightPrefetchCount = (configDelegate.getValue() as Config).rightPrefetchCount
}
