package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import kotlin.jvm.internal.AFwS143S0000000_22_I1

class InteractiveTabDefinition : ItemLifecycleHandler {
    override fun getTabType(): Int = 17

    override fun isPersistent(): Boolean = false

    override fun isEnabled(): Boolean = LiveGiftInteractivePanelSetting.isEnable()

    override fun shouldShow(selectedIndex: Int): Boolean =
        LiveGiftInteractivePanelSetting.isEnable() && !LiveSettings5.interactiveTabVisited.get()

    override fun getRedDotType(): RedDotType? =
        RedDotType.RED_DOT_LIVE_GIFT_PANEL_INTERACTIVE_GIFT_TAB.takeIf { RedDotAssetsSetting.enableAssetsRedDot() }

    override fun getIconRes(): Int = 0

    override fun createAction(mover: ItemMover, position: Int): () -> Unit =
        AFwS143S0000000_22_I1.`get$arr$`(262)

    override fun onSelected() = Unit

    override fun bindLeaf(viewModel: GiftPanelBottomLeafViewModel?) = Unit

    override fun onRelease() = Unit

}
