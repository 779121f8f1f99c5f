/*
 * Container that decides at bind time which child slots to add from the card's visibility flags.
 * It adds the text-description child when the description, like or underline area is shown, and
 * the user-description child when the user-description area is shown.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui

import android.view.View
import app.ui.AnchorCardInfo2
import app.ui.AssemBindable
import app.ui.AssemUtils
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUIContentAssem

class SearchMediaDescAssem : ReusedUIContentAssem<SearchMediaDescAssem>(), AssemBindable {
    override fun onRecycled() = Unit

    override fun onDataChanged(data: Any?) = Unit

    override fun canBind(data: Any?) = true

    override fun onViewCreated(contentView: View) {
        // Slots are set up once per view, before any onBind adds children to them.
        AssemUtils.setupSlots(this, null) { }
    }

    override fun onRebind(data: ViewHolder2, payloads: List<Any>) {
        onBind(data)
    }

    override fun onBind(data: Any?) {
        val state = (data as AnchorCardInfo2).cardState.itemVisibility

        // The same three-flag test as SearchMediaTextDescAssem.isVisible, so that child is added
        // only when it would show something.
        if (state.hasDescArea || state.hasLikeArea || state.hasUnderLine) {
            AssemUtils.addSlot(this, SearchMediaTextDescAssem::class, true, null)
        }

        if (state.hasUserDescArea) {
            AssemUtils.addSlot(this, SearchMediaUserDescAssem::class, true, null)
        }
    }

    override fun unBind() = Unit
}
