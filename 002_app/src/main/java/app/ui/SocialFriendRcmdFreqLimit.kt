package app.ui

import com.ss.android.ugc.aweme.recommend.SocialFriendRcmdPopupPortraitFreqLimitConfig
import kotlin.jvm.internal.AFwS166S0000000_40_I1

object SocialFriendRcmdFreqLimit {

    @JvmField
    val DEFAULT_CONFIG: SocialFriendRcmdPopupPortraitFreqLimitConfig =
        SocialFriendRcmdPopupPortraitFreqLimitConfig(true, 1, 1, 2, 3, 7, 15)

    @JvmField
    val settingLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(549))

    @JvmField
    val configLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(548))

    @JvmStatic
    fun getConfig(): SocialFriendRcmdPopupPortraitFreqLimitConfig {
        return configLazy.value as SocialFriendRcmdPopupPortraitFreqLimitConfig
    }
}
