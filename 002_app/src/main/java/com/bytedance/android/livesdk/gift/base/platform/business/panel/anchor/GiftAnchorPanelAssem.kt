/*
 * Supplies the slot UI for the anchor gift panel: it uses the gift_anchor_panel_assem layout,
 * holds an AnchorPanelData view model created lazily through ViewModelFactory, and when the view
 * is created it may apply edge-to-edge insets, binds to the lifecycle and queues a layout pass on
 * the slot view.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor

import app.ui.AnchorPanelData
import app.ui.InsetsType
import app.ui.LazyValue3
import app.ui.LifecycleBinder
import app.ui.ServiceLocator7
import app.ui.ViewInsetsHelper
import app.ui.ViewModelFactory

import android.os.Build
import android.view.View

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelPulldownSetting
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

class GiftAnchorPanelAssem: UISlotAssem() {
    @JvmField
    val viewModelLazy: LazyValue3<AnchorPanelData> = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, AnchorPanelData::class.java, null))

    override val layoutId: Int
        get() = R.layout.gift_anchor_panel_assem

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Without the pull-down panel, phones on API 35+ need the insets applied to the panel.
        if (!LiveGiftPanelPulldownSetting.isEnabled() && !ServiceLocator7.load(IHostPad::class.java).isPad() && Build.VERSION.SDK_INT >= 35) {
            ViewInsetsHelper.applyInsets(view, InsetsType.EDGE_TO_EDGE)
        }
        LifecycleBinder.attach(this) { }
        val slotView: View? = getSlotView()
        if (slotView != null) {
            // Posting delays requestLayout until the view's message queue runs it, which is after
            // onViewCreated has returned.
            HandlerHook.viewPost(slotView, Runnable {
                slotView.requestLayout()
            })
        }
    }
}
