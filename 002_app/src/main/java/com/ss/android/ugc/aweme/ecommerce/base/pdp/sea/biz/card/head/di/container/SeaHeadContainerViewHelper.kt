/*
 * Adapts a head view holder's view model to ISeaHeadContainerHelper. Each call reads or writes the
 * view model's state, such as expansion, preview info, entrance bubble and full-screen flag, or
 * forwards page opening and listener changes to the view model and its head loader, so this helper
 * keeps no state of its own.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container

import android.content.Context
import app.ui.LifecycleAware
import app.ui.ListUtils2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.godav1.SeaPdpHeadGodaV1ViewHolder
import kotlin.jvm.internal.AwS550S0100000_16_I1

class SeaHeadContainerViewHelper(holder: SeaPdpHeadGodaV1ViewHolder) : ISeaHeadContainerHelper {
    @JvmField
    val holder: SeaPdpHeadGodaV1ViewHolder = holder

    /**
     * Returns a new empty mutable map on each call, so entries one caller adds never show up for
     * another.
     */
    override fun createExtras(): Map<String?, Any?> {
        return mutableMapOf()
    }

    /**
     * True only when the entrance bubble style is 2 or 3. A null product pack, bubble or style
     * gives false.
     */
    override fun hasBubbleStyle(): Boolean {
        val bubble = holder.viewModel.productPack?.entranceBubble
        val style = bubble?.style
        return if (style != null && style == 2) {
            true
        } else bubble?.style == 3
    }

    override fun setExpanded(expanded: Boolean) {
        holder.viewModel.expanded = expanded
    }

    /**
     * Appends the index to a fixed prefix, so index 3 gives "c14140.d51616_i3".
     */
    override fun buildTrackKey(selectIndex: Int): String {
        return "c14140.d51616_i$selectIndex"
    }

    override fun removeListener(listener: LifecycleAware) {
        holder.viewModel.headHolder.headLoader.listeners.remove(listener)
    }

    override fun addListener(listener: LifecycleAware) {
        ListUtils2.filterInPlace(
            holder.viewModel.headHolder.headLoader.listeners.items,
            true,
            AwS550S0100000_16_I1(listener, 802)
        )
    }

    override fun previewInfo(): PdpPreviewInfo? {
        return holder.viewModel.previewInfo
    }

    override fun openPage(ctx: Context, url: String) {
        holder.viewModel.openPage(ctx, url)
    }

    /**
     * False when enterParam is null or its fullScreen is not true.
     */
    override fun isFullScreen(): Boolean {
        return holder.viewModel.enterParam?.fullScreen == true
    }
}
