/*
 * Customises the commerce agent content list for the V2 panel: spacing between items, an ability
 * lookup that answers with itself for one key, and per-message mix feed visibility. It also paints
 * the panel with a theme color and fits gradient fade views. Touch listeners installed by
 * applyPanelStyle call hideKeyboard on touch down, which clears focus from the host fragment's
 * input view and hides the soft keyboard only when that view has focus.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentContentAssem

import online.lihon.tiktok.R

import shared.Ability
import app.ui.AgentCard
import app.ui.AgentFeature
import shared.AttrResolver
import shared.FeatureGate
import shared.FragmentFinder
import shared.ListItemDecoration
import shared.MessageItem
import app.ui.MessageSnapshot
import app.ui.PanelTouchInterceptor
import shared.SpacingDecoration
import shared.ViewUtils
import shared.dpToPx

class CommerceAgentV2PanelContentAssem : CommerceAgentContentAssem() {
    override fun createItemDecoration(): ListItemDecoration? {
        // Without delegatedProperties there is nothing to decorate, so null is returned and no
        // decoration is added.
        val recyclerView = delegatedProperties ?: return null
        return SpacingDecoration(recyclerView, dpToPx(20).toInt(), dpToPx(10).toInt())
    }

    override fun provideAbility(key: String): Ability? {
        // Keys are compared by hash code alone; this assem is returned for a matching hash and
        // null for every other key.
        if (key.hashCode() != 1044828709) {
            return null
        }
        return this
    }

    override fun bindMessageState(card: AgentCard, snapshot: MessageSnapshot) {
        if (card !is MessageItem) {
            return
        }
        val message = card.message
        val uuid = snapshot.lastMessage?.uuid ?: ""
        val messageState = card.state
        val enabled = FeatureGate.isEnabled(AgentFeature)
        var showMixFeed = false
        // showMixFeed becomes true only when the gate is on, the card's message is the snapshot's
        // last message, its msgType is not 15, and its mix feed exists with status 2.
        if (enabled && message.uuid == uuid && message.msgType != 15) {
            val feed = message.getMixFeed()
            if (feed != null && feed.status == 2) {
                showMixFeed = true
            }
        }
        // Assigned on every bind, so a card that no longer meets the conditions has a stale true
        // cleared.
        messageState.showMixFeed = showMixFeed
    }

    override fun applyPanelStyle(view: View) {
        // Only the bottom padding is reset to zero; the other three sides are kept.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        val context = context
        // Falls back to -1, opaque white, when there is no context or the attribute does not
        // resolve.
        val backgroundColor = (if (context != null) AttrResolver.resolveColor(R.attr.a21, context) else null) ?: -1
        view.setBackgroundColor(backgroundColor)
        delegatedProperties?.setBackgroundColor(backgroundColor)
        isRefine?.setBackgroundColor(backgroundColor)
        aimeRepository?.let { view2 ->
            val layoutParams = view2.layoutParams
            // The aimeRepository view is fixed at 20dp tall to act as a fade strip.
            layoutParams.height = dpToPx(20).toInt()
            ViewUtils.setLayoutParams(view2, layoutParams)
        }
        // Same color with the alpha channel cleared, used for the fading edges.
        val transparentColor = backgroundColor and 0xffffff
        // For example, 0xFF202020 masks to 0x00202020. aimeRepository fades from the solid color
        // at its top to clear, and adData fades the opposite way.
        aimeRepository?.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(backgroundColor, transparentColor))
        adData?.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(transparentColor, backgroundColor))
        val touchListener = View.OnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            // Returning false leaves the touch unconsumed, so the views still get their normal
            // touch handling.
            false
        }
        view.setOnTouchListener(touchListener)
        isRefine?.setOnTouchListener(touchListener)
        delegatedProperties?.addOnItemTouchListener(PanelTouchInterceptor(this))
    }

    fun hideKeyboard() {
        val fragment = FragmentFinder.findFragment(this) ?: return
        val rootView = fragment.view ?: return
        // Any missing link (no fragment, no root view or no input view) ends the call silently.
        val inputView = rootView.findViewById<View>(R.id.qf6) ?: return
        // An unfocused input is left alone, so the keyboard is only hidden when that input owns
        // focus.
        if (!inputView.hasFocus()) {
            return
        }
        inputView.clearFocus()
        val context = context
        // The is-check covers both a missing context and a service that is not an
        // InputMethodManager; flags 0 request a plain hide.
        val service = if (context != null) ViewUtils.getSystemService(context, "input_method") else null
        if (service is InputMethodManager) {
            service.hideSoftInputFromWindow(inputView.windowToken, 0)
        }
    }
}
