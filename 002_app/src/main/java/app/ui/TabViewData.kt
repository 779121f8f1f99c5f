package app.ui

import com.bytedance.android.livesdk.model.GiftPanelBanner
import kotlin.jvm.internal.AFwS143S0000000_22_I1

class TabViewData {
    var tabType: Int = 0
    var title: String? = null
    var iconRes: Int = 0
    var banner: GiftPanelBanner? = null
    var redDotShown: Boolean = false
    var redDotType: RedDotType? = null
    var leafType: Int = 0
    var action: () -> Unit = AFwS143S0000000_22_I1.`get$arr$`(221)
    var position: Int = -1
    var style: GiftPanelState7 = GiftPanelState7.DEFAULT
    var sessionKey: String? = ""
    var pinned: Boolean = false
}
