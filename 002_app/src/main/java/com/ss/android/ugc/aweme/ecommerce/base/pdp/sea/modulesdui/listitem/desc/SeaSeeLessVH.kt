/*
 * Shows the see-less card and logs its events. Each onBind logs a show event, then binds a click
 * listener on the whole item that logs a click event. Both events carry module_name see_less_card
 * and module_position 1. The listener only logs, so the show event repeats whenever the holder is
 * rebound.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.desc

import app.ui.AppLogEvent
import app.ui.BrickDividerVo
import app.ui.EventTracker
import app.ui.PdpViewInflater
import app.ui.ViewUtils

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

import online.lihon.tiktok.R

class SeaSeeLessVH(group: ViewGroup) : AbsBrickFullSpanVH<BrickDividerVo>(
    PdpViewInflater.inflate(R.layout.ayd, group.context, group, false, true)
) {

    /**
     * Created from the activity scope on first access, so the item's context must be a
     * FragmentActivity.
     */
    val viewModelLazy by lazy {
        val viewModelClass = SeaPdpViewModel::class
        ViewModelProvider(itemView.context as FragmentActivity)
            .get(viewModelClass.java.name, viewModelClass.java)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onBind(data: BrickDividerVo) {
        super.onBind(data)
        EventTracker.trackWithParams(
            itemView,
            AppLogEvent(),
            { it.eventName = "see_less_button_show" },
            {
                it.put("module_name", "see_less_card")
                it.put("module_position", "1")
            }
        )

        ViewUtils.bindClickListener({ _ ->
            EventTracker.trackWithParams(
                itemView,
                AppLogEvent(),
                { it.eventName = "see_less_button_cli" },
                {
                    it.put("module_name", "see_less_card")
                    it.put("module_position", "1")
                }
            )
        }, itemView)
    }
}
