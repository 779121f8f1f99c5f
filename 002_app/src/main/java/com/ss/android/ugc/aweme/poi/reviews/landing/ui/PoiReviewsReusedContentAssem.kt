/*
 * Provides a reusable slot view for review content cells, using one fixed layout. Only the
 * single-argument bind does work: it defers binding each item until the lifecycle allows it. The
 * payload variant forwards to it, and reset, update and unbind do nothing.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ui

import shared.AssemBindable
import app.ui.AssemUtils
import shared.PoiReviewHolder
import shared.SlotItem

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsContentCell

import kotlin.jvm.internal.AwS390S0200000_25_I1

import online.lihon.tiktok.R

class PoiReviewsReusedContentAssem :
    ReusedUISlotAssem<PoiReviewsContentCell>(),
    AssemBindable {
    override val layoutId: Int
        get() = R.layout.edm

    override fun onSlotReset() {}

    override fun onSlotUpdate(data: Any?) {}

    override fun onBind(data: Any?) {
        // A null item passes through, but a non-null item that is not a PoiReviewHolder throws
        // ClassCastException.
        val holder = data as PoiReviewHolder?
        AssemUtils.bindAfterLifeCycle(this, null, AwS390S0200000_25_I1(this, holder, 171))
    }

    override fun onBind(data: SlotItem, payloads: List<*>) {
        onBind(data)
    }

    override fun canBind(data: Any?): Boolean {
        return true
    }
    override fun unBind() {}
    override fun onViewCreated(view: View) {}
}
