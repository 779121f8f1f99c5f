/*
 * Implements a placeholder bottom panel leaf that has no red dot, is never shown at any position,
 * spans 18 and has order 0. Both its click action and release call GiftPanelBottomHelper.reset.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel

class EmptyPanelLeaf : ItemLifecycleHandler {
    override fun getRedDotInfo(): RedDotType? = null
    override fun getClickAction(itemMover: ItemMover, position: Int): () -> Unit {
        return { GiftPanelBottomHelper.reset() }
    }
    override fun isCollapsible(): Boolean = false
    override fun bindModel(model: GiftPanelBottomLeafViewModel) {}
    override fun isEnabled(): Boolean = true
    override fun shouldShowAt(position: Int): Boolean = false
    override fun getSpanCount(): Int = 18
    override fun getOrder(): Int = 0
    override fun onBind() {}

    override fun release() {
        GiftPanelBottomHelper.reset()
    }
}
