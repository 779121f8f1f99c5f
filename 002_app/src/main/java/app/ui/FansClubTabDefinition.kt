package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import kotlin.jvm.internal.AFwS143S0000000_22_I1

class FansClubTabDefinition : ItemLifecycleHandler {
    override fun getTabType(): Int = 15

    override fun isPersistent(): Boolean = false

    override fun isEnabled(): Boolean = true

    override fun shouldShow(selectedIndex: Int): Boolean = TabRules.resolve(selectedIndex == getTabType())

    override fun getRedDotType(): RedDotType? = null

    override fun getIconRes(): Int = 0

    override fun createAction(mover: ItemMover, position: Int): () -> Unit =
        AFwS143S0000000_22_I1.`get$arr$`(262)

    override fun onSelected() {
        AppSettings4.fansClubTabHint.set(false)
        ServiceLocator7.getService(IFansClubService::class.java).clearFansCache()
    }

    override fun bindLeaf(viewModel: GiftPanelBottomLeafViewModel?) = Unit

    override fun onRelease() = Unit

}
