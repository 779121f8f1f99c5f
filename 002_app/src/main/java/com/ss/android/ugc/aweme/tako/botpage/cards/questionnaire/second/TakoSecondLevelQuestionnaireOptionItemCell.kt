/*
 * Draws one option row of the questionnaire list. onCreateItemView inflates the row.
 * onItemViewCreated looks up its views once and attaches a click handler to a full-row overlay.
 * onBindItemView then fills the text and checked state from each OptionItem as rows are reused.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second

import app.ui.CheckableView2
import app.ui.ListItem2
import app.ui.OptionItem
import app.ui.ViewAlphaUtils
import app.ui.ViewUtils

import app.listeners.ClickListener

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AwS536S0100000_33_I1

class TakoSecondLevelQuestionnaireOptionItemCell : PowerCell<ListItem2>() {
    @JvmField
    var textView: TuxTextView? = null

    @JvmField
    var checkBox: CheckableView2? = null

    @JvmField
    var clickTarget: View? = null

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(
            parent,
            online.lihon.tiktok.R.layout.fuk,
        )

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val target = itemView.findViewById<View>(online.lihon.tiktok.R.id.yik)
        ViewUtils.bindClickListener(ClickListener(this, 70), target)
        // The overlay is made fully transparent so it receives taps without being visible.
        ViewAlphaUtils.setAlpha(target, 0f)
        clickTarget = target
        textView = itemView.findViewById(online.lihon.tiktok.R.id.yim)
        checkBox = itemView.findViewById(online.lihon.tiktok.R.id.yil)
    }

    override fun onBindItemView(item: ListItem2) {
        // The cast throws ClassCastException if any item other than an OptionItem is bound to this
        // cell.
        val optionItem = item as OptionItem
        textView?.text = optionItem.option.text
        checkBox?.apply {
            setChecked(optionItem.checked)
            // The toggle listener is set again on every bind so it refers to the item currently
            // shown, not to one from an earlier reuse of the row.
            setInterceptToggleListener(AwS536S0100000_33_I1(optionItem, 1264))
        }
    }
}
