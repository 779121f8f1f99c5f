/*
 * Toggles the view returned by LJJIZ() from the bound item's bgMaskVisibility flag, and rebind
 * repeats the same update. Every data value is accepted for binding, and the other lifecycle hooks
 * do nothing.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.darklayer.ui

import android.view.View
import app.ui.AnchorCardInfo2
import app.ui.AssemBindable
import app.ui.FragmentUtils6
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUIContentAssem

class SearchMediaDarkLayerAssem : ReusedUIContentAssem<SearchMediaDarkLayerAssem>(), AssemBindable {

    override fun onRecycled() = Unit

    override fun onDataChanged(data: Any?) = Unit

    override fun canBind(data: Any?) = true

    override fun onViewCreated(contentView: View) = Unit

    override fun onRebind(data: ViewHolder2, payloads: List<Any>) {
        onBind(data)
    }

    override fun onBind(data: Any?) {
        // Binding anything other than an AnchorCardInfo2 throws ClassCastException here.
        val item = data as AnchorCardInfo2
        FragmentUtils6.updateVisibility(LJJIZ()) { item.bgMaskVisibility }
    }

    override fun unBind() = Unit
}
