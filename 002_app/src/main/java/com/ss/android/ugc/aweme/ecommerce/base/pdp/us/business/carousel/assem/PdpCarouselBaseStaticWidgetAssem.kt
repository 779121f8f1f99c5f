/*
 * Provides a reusable carousel slot that inflates a fixed layout and binds itself through
 * AssemUtils once its view exists.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import android.view.View
import common.AssemBindable
import app.ui.AssemUtils
import common.AssemViewHolder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PdpCarouselBaseStaticWidgetAssem :
    ReusedUISlotAssem<PdpCarouselBaseStaticWidgetAssem>(), AssemBindable<Any> {
    override fun getContentLayoutRes(): Int {
        return R.layout.as8
    }

    override fun onViewCreated(view: View) {
        // Binding happens once at view creation with no data; the later bind hooks below do
        // nothing.
        AssemUtils.bind(this, null, AwS559S0100000_25_I1(this, 77))
    }

    /**
     * Accepts any data, null included, so this slot never refuses a bind; the bind, unbind,
     * recycle and partial-bind calls are all no-ops.
     */
    override fun canBind(data: Any?): Boolean {
        return true
    }

    override fun onPreBind(data: Any?) {
    }

    override fun onBind(data: Any?) {
    }

    override fun unBind() = Unit

    override fun onRecycled() = Unit

    override fun onPartialBind(holder: AssemViewHolder, payloads: List<Any>) = Unit
}
