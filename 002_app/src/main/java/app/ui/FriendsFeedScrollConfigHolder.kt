package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedsScrollConfig
import kotlin.jvm.internal.AFwS166S0000000_40_I1

object FriendsFeedScrollConfigHolder {
    val defaultConfig = FriendsV3FeedsScrollConfig(false, 0.76f, 0.0f, 0, 2000, 6000, 1.2f, 1.4f, -1)

    val scrollConfigLazy = LazyFactory.createLazy(AFwS166S0000000_40_I1.`get$arr$`(527))

    val scrollConfig: FriendsV3FeedsScrollConfig
        get() = scrollConfigLazy.value as FriendsV3FeedsScrollConfig

    fun scaleFling(value: Int): Int {
        val absolute = Math.abs(value)
        val factor = if (scrollConfig.flingStrategy == 1) {
            val lower = scrollConfig.flingLowThreshold
            val upper = scrollConfig.flingHighThreshold
            when {
                upper <= lower -> scrollConfig.flingLowFactor
                absolute <= lower -> scrollConfig.flingLowFactor
                absolute >= upper -> scrollConfig.flingHighFactor
                else -> {
                    val ratio = (absolute - lower).toFloat() / (upper - lower)
                    scrollConfig.flingLowFactor + (scrollConfig.flingHighFactor - scrollConfig.flingLowFactor) * ratio
                }
            }
        } else {
            scrollConfig.flingFactor
        }

        val scaled = (value * factor).toInt()
        val maxVelocity = scrollConfig.flingMaxVelocity
        return if (maxVelocity > 0) {
            MathUtils2.clamp(scaled, -maxVelocity, maxVelocity)
        } else {
            scaled
        }
    }
}
