package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel
import kotlin.jvm.internal.AFwS143S0000000_22_I1

class DefaultTabDefinition : ItemLifecycleHandler {
    override fun getTabType(): Int = 1

    override fun isPersistent(): Boolean = false

    override fun isEnabled(): Boolean = true

    override fun shouldShow(selectedIndex: Int): Boolean = false

    override fun getRedDotType(): RedDotType? = null

    override fun getIconRes(): Int = 0

    override fun createAction(mover: ItemMover, position: Int): () -> Unit =
        AFwS143S0000000_22_I1.`get$arr$`(262)

    override fun onSelected() = Unit

    override fun bindLeaf(viewModel: GiftPanelBottomLeafViewModel?) {
        viewModel?.dispatch(ErrorState64)
    }

    override fun onRelease() = Unit

}
