/*
 * Implements a bottom panel leaf whose span count is set by the caller. It has no red dot, is
 * enabled, is never shown at any position, is not collapsible and has order 0. Its click action
 * calls GiftPanelBottomHelper.reset, while release does nothing.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel

class SizedPanelLeaf(@JvmField val spanCount: Int) : ItemLifecycleHandler {
    override fun getClickAction(itemMover: ItemMover, position: Int): () -> Unit {
        return { GiftPanelBottomHelper.reset() }
    }
    override fun getRedDotInfo(): RedDotType? = null
    override fun isEnabled(): Boolean = true
    override fun shouldShowAt(position: Int): Boolean = false
    override fun isCollapsible(): Boolean = false
    override fun bindModel(model: GiftPanelBottomLeafViewModel) {}
    override fun getSpanCount(): Int = spanCount
    override fun getOrder(): Int = 0
    override fun onBind() {}
    override fun release() {}
}
