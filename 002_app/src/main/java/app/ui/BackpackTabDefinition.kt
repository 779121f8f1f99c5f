/*
 * Describes the backpack tab, type 16, for the gift panel's tab strip. Because it is persistent,
 * the presenter appends it after the received tabs with an empty title, but only when BackpackGate
 * allows it.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import kotlin.jvm.internal.AwS134S0101000_22_I1
import online.lihon.tiktok.R

class BackpackTabDefinition : ItemLifecycleHandler {
    override fun getTabType(): Int = 16

    override fun isPersistent(): Boolean = true

    override fun isEnabled(): Boolean = BackpackGate.isEnabled()

    override fun shouldShow(selectedIndex: Int): Boolean = TabRules.isBackpackVisible()

    /**
     * Returns null when asset red dots are turned off, so the row gets no red dot type. Otherwise
     * the festival-vote variant is used while TabRules reports it active.
     */
    override fun getRedDotType(): RedDotType? {
        if (!RedDotAssetsSetting.enableAssetsRedDot()) {
            return null
        }

        return if (TabRules.isFestVoteActive()) {
            RedDotType.RED_DOT_LIVE_GIFT_PANEL_CAMPAIGN_T25_FEST_VOTE_BACKPACK_TAB
        } else {
            RedDotType.RED_DOT_LIVE_GIFT_PANEL_BACKPACK_TAB
        }
    }

    override fun getIconRes(): Int = R.drawable.f08

    /**
     * The click action captures the mover and this row's zero-based index; the presenter passes
     * itself as the mover.
     */
    override fun createAction(mover: ItemMover, position: Int): () -> Unit =
        AwS134S0101000_22_I1(mover, position, 8)

    override fun onSelected() = Unit

    override fun bindLeaf(viewModel: GiftPanelBottomLeafViewModel?) = Unit

    override fun onRelease() = Unit

}
