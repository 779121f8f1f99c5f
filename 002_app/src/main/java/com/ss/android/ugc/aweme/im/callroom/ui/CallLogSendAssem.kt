/*
 * Styles the call-log card for the sent side. Attribute a00 sets the icon tint, the backing colour
 * and the label text colour, and the backing alpha is 51, from 0.2 × 255 truncated to an Int.
 * Bubble styling goes through bindSentBubble of IIMMessageBubbleService, the same way the received
 * variant does.
 */
package com.ss.android.ugc.aweme.im.callroom.ui

import app.ui.BubbleMessageItem
import app.ui.DefaultBubbleCallback
import common.ViewUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService
import online.lihon.tiktok.R

class CallLogSendAssem : CallLogAssem() {
    override fun getLabelText(): String {
        return contentView2.context.getString(R.string.raz)
    }

    override fun getIconAlpha(): Int = (0.2 * 255).toInt()
    override fun getBackgroundColorAttr(): Int = R.attr.a00
    override fun getIconTintAttr(): Int = R.attr.a00

    override fun updateBubble(item: BubbleMessageItem, isPayload: Boolean) {
        applyBubblePadding(item)
        // Throws IllegalArgumentException when the service is missing; the callback re-applies
        // padding each time the service invokes it.
        val bubbleService =
            pluggableSpiForReal(IIMMessageBubbleService::class.java) ?: throw IllegalArgumentException("Required value was null.")
        bubbleService.bindSentBubble(
            bubbleHolder.value.featureEnabledCache, item, isPayload, lifecycleScope,
            { _, _ -> this@CallLogSendAssem.applyBubblePadding(item) },
            { true },
            DefaultBubbleCallback
        )
    }

    override fun onViewCreated(view: View) {
        ViewUtils.bindClickListener(View.OnClickListener {
        }, contentView2)
        // Text colours are set once at view creation, so later binds change only the text and not
        // its colour.
        labelView.setTextColorRes(R.attr.a00)
        getDurationView().setTextColorRes(R.attr.a03)
    }
}
