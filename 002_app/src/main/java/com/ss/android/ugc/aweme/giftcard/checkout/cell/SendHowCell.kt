/*
 * Shows a cell for choosing how a gift card notification is sent. It offers one entry per notify
 * item. With several items, a chip row is shown, and selection is handed to a chip listener. With
 * zero or one item, the chips are hidden and the text input is set up at once. The input setup
 * reads the notify item at cell.itemId, so itemId must point at the chosen entry first.
 * validateInput checks text against per-item rules, and binding also attaches an insets listener
 * to the activity's content view.
 */
package com.ss.android.ugc.aweme.giftcard.checkout.cell

import android.view.View
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.giftcard.checkout.CheckRule
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM
import app.ui.ChipItem
import app.ui.ChipSelectionListener
import app.ui.ChipTabLayout
import app.ui.ContentInsetListener
import app.ui.FocusListener
import app.ui.GiftCardNotifyShowItemHolder
import app.ui.GiftCardSettings
import app.ui.IdentityInfoView
import app.ui.InsetsHelper
import app.ui.MessageView
import app.ui.NotifyMethod
import app.ui.SelectionStyle
import app.ui.SmoothScrollMode
import app.ui.TextChangeListener
import app.ui.ViewUtils
import kotlin.text.trim
import kotlin.text.contains
import online.lihon.tiktok.R

class SendHowCell : PowerCell<GiftCardNotifyShowItemHolder>() {
    var itemId: Int = 0
    var lastEventTime: Long = 0L
    private val vm: GiftCardCheckoutVM by assemViewModel()

    /**
     * Rules are checked in list order. A rule without a regex is skipped. The first trimmed regex
     * that does not match the whole input returns that rule's errorMsg. For example, " [0-9]+ "
     * trims to "[0-9]+", so "123" passes and "12a" returns the message. A null list, or input that
     * passes every rule, gives null.
     */
    fun validateInput(input: String, rules: List<CheckRule>?): String? {
        if (rules == null) return null
        for (rule in rules) {
            val pattern = rule.regex ?: continue
            if (!pattern.trim().toRegex().matches(input)) {
                return rule.errorMsg
            }
        }
        return null
    }

    override fun getLayoutId(): Int = R.layout.cew

    companion object {
        fun bindInputField(hintView: MessageView, inputView: IdentityInfoView, cell: SendHowCell, holder: GiftCardNotifyShowItemHolder) {
            inputView.setSingleLine(true)
            inputView.setMaxLines(1)
            // 6 is EditorInfo.IME_ACTION_DONE, which pairs with the single-line limits set above.
            inputView.setImeOptions(6)
            inputView.setPlaceholderText(ListProtector.get(holder.notifyItems, cell.itemId).placeholder)

            val notifyMethod = ListProtector.get(holder.notifyItems, cell.itemId).notifyMethod
            // The match is case-insensitive and by substring, so "Email" counts. A null
            // notifyMethod counts as not email.
            val isEmail = notifyMethod?.contains(NotifyMethod.EMAIL.value, ignoreCase = true) == true

            if (isEmail) {
                // A length cap is set only for email, and only when the settings supply one.
                val emailMaxLen = GiftCardSettings.get().formConfig.emailMaxLen
                if (emailMaxLen != null) {
                    inputView.setMaxLength(emailMaxLen)
                }
            }

            inputView.setClearIconVisible(true)
            inputView.setEditTextOnFocusChangeListener(
                FocusListener(hintView, inputView, cell, holder)
            )
            inputView.addTextWatcher(
                TextChangeListener(holder, cell)
            )
        }
    }

    override fun onBindItemView(item: GiftCardNotifyShowItemHolder) {
        super.onBindItemView(item)
        itemView.findViewById<TextView>(R.id.vtd).text = item.title
        val recyclerView = itemView.findViewById<View>(R.id.vtc)
        val tabLayout = itemView.findViewById<ChipTabLayout>(R.id.vtb)
        val space = itemView.findViewById<View>(R.id.gaf)
        val inputView = itemView.findViewById<IdentityInfoView>(R.id.jgq)
        val hintView = itemView.findViewById<MessageView>(R.id.jgr)

        // The chip row and its spacing are shown only with more than one notify item.
        if (item.notifyItems.size > 1) {
            ViewUtils.setVisibility(0, recyclerView)
            ViewUtils.setViewVisibility(tabLayout, 0)
            ViewUtils.setVisibility(0, space)
            tabLayout.setHorizontalMargin(0)

            val chipItems = item.notifyItems.map { notify ->
                ChipItem(notify.label ?: "")
            }
            tabLayout.setChips(chipItems)
            tabLayout.setSelectionStyle(
                SelectionStyle(null, null, null, null)
            )

            tabLayout.setOnSelectedChangeListener(
                ChipSelectionListener(hintView, inputView, this, item)
            )
            // The first item with defaultChoose true is preselected, otherwise index 0. For
            // [false, true, true] the result is 1, and with none marked it is 0.
            val defaultIndex = item.notifyItems.indexOfFirst {
                it.defaultChoose == true
            }.let { if (it >= 0) it else 0 }
            tabLayout.select(defaultIndex, true, SmoothScrollMode.DEFAULT)
        } else {
            // This branch covers both one item and an empty list. It hides the chips and binds the
            // input directly, using cell.itemId.
            ViewUtils.setVisibility(View.GONE, recyclerView)
            ViewUtils.setViewVisibility(tabLayout, View.GONE)
            ViewUtils.setVisibility(View.GONE, space)

            bindInputField(hintView, inputView, this, item)
        }

        // The insets listener is attached only when the cell's fragment has an activity that has a
        // content view.
        val activity = currentFragment?.activity
        if (activity != null) {
            val content = activity.findViewById<View>(android.R.id.content)
            if (content != null) {
                InsetsHelper.setOnApplyInsetsListener(content, ContentInsetListener(content, this, content))
            }
        }
    }

    /**
     * Only calls through to the base class.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
    }
}
