/*
 * Keeps the label data for a reusable slot. A full bind and a payload bind both cast the item to
 * LabelData and overwrite the stored value, and payloads are ignored. Drawing is left to the
 * subscriber registered in onViewCreated. canBind accepts any item, and recycle, pre-bind and
 * unbind do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R
import shared.AssemBindable
import app.ui.LabelData
import shared.SlotBinder
import shared.SlotItem

class SearchPovLabelAssem : ReusedUISlotAssem<SearchPovLabelAssem>(), AssemBindable {
    var labelData: LabelData? = null

    override fun onRecycled() {
    }

    override fun onPreBind(item: Any?) {
    }

    override fun canBind(item: Any?): Boolean = true

    override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
        labelData = item as LabelData
    }

    override fun getLayoutId(): Int = R.layout.f2c

    override fun onBind(item: Any?) {
        labelData = item as LabelData
    }

    override fun onViewCreated(view: View) {
        SlotBinder.subscribe(this, null, AwS559S0100000_25_I1(this, 543))
    }

    override fun unBind() {
    }
}
