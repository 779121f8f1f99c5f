/*
 * Styles the call-log card for the received side. Attribute a2a sets both the icon tint and the
 * backing colour, the icon alpha is 13, and it has its own fallback label. Bubble styling goes
 * through bindReceivedBubble of IIMMessageBubbleService.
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

class CallLogReceiveAssem : CallLogAssem() {
    override fun getLabelText(): String {
        return contentView2.context.getString(R.string.ray)
    }

    override fun getIconAlpha(): Int = 13
    override fun getBackgroundColorAttr(): Int = R.attr.a2a
    override fun getIconTintAttr(): Int = R.attr.a2a

    override fun updateBubble(item: BubbleMessageItem, isPayload: Boolean) {
        applyBubblePadding(item)
        // Throws IllegalArgumentException when the service is missing. The two-argument callback
        // re-applies the item's padding whenever the service invokes it, and the predicate always
        // answers true.
        val bubbleService =
            pluggableSpiForReal(IIMMessageBubbleService::class.java) ?: throw IllegalArgumentException("Required value was null.")
        bubbleService.bindReceivedBubble(
            bubbleHolder.value.featureEnabledCache, item, isPayload, lifecycleScope,
            { _, _ -> this@CallLogReceiveAssem.applyBubblePadding(item) },
            { true },
            DefaultBubbleCallback
        )
    }

    override fun onViewCreated(view: View) {
        ViewUtils.bindClickListener(View.OnClickListener {
        }, contentView2)
    }
}
