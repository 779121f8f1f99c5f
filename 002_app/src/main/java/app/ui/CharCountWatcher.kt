/*
 * Keeps the publish input's counter, popup and start margin in step with the text length, and
 * mirrors the text into the fragment's view model. On each change, text over 500 characters is cut
 * back to 500 and written into the field. From 480 characters on, a "n/500" counter and the popup
 * are shown. Below 480 both are hidden. Each change ends with a setState that records the text and
 * whether it counts as valid content.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment
import com.ss.android.ugc.aweme.friendstab.ui.input.viewmodel.FriendsTextPublishViewModel
import java.util.Locale
import online.lihon.tiktok.R

class CharCountWatcher(
    val fragment: FriendsTextPublishKeyboardFragment
) : TextWatcher {

    /**
     * Set in beforeTextChanged to the text as it was before the latest edit.
     */
    var lastText: CharSequence? = null

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        lastText = s
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        var text = s
        // The counter shows from 480 characters on; input is cut at 500.
        if (text != null && text.length >= 480) {
            var currentLength = text.length
            // Example: pasting 30 characters into 480 gives 510, so the first 500 are kept and
            // currentLength becomes 500, giving "500/500".
            if (currentLength > 500) {
                text = text.subSequence(0, 500)
                currentLength = 500
                val editText = fragment.inputEditText
                // The listener is detached while setting the cut text, so that setText does not
                // call back into onTextChanged again.
                editText?.removeTextChangedListener(this@CharCountWatcher)
                fragment.inputEditText?.setText(text)
                fragment.inputEditText?.addTextChangedListener(this@CharCountWatcher)
                // The cursor goes to the offset where the edit began.
                fragment.inputEditText?.setSelection(start)
            }
            val countView = fragment.textCountView
            if (countView != null) {
                countView.visibility = View.VISIBLE
            }
            val popup = fragment.popupContainer
            if (popup != null) {
                popup.visibility = View.VISIBLE
            }
            val editText = fragment.inputEditText
            if (editText != null) {
                // The input uses collapsedHeightPx as its margin while the counter shows and
                // panelHeightPx otherwise.
                ViewLayoutUtils.setStartMargin(FriendsTextPublishKeyboardFragment.collapsedHeightPx, editText)
            }
            // Only exactly 500 characters gets the a2e colour; 480 to 499 get a2c.
            if (currentLength >= 500) {
                val color = fragment.textCountView
                if (color != null) {
                    color.setTextColorRes(R.attr.a2e)
                }
            } else {
                val color = fragment.textCountView
                if (color != null) {
                    color.setTextColorRes(R.attr.a2c)
                }
            }
            val countView2 = fragment.textCountView
            if (countView2 != null) {
                countView2.text = String.format(Locale.US, "%d/%d", currentLength, 500)
            }
        } else {
            val countView = fragment.textCountView
            if (countView != null) {
                countView.visibility = View.GONE
            }
            val popup = fragment.popupContainer
            if (popup != null) {
                popup.visibility = View.GONE
            }
            val editText = fragment.inputEditText
            if (editText != null) {
                ViewLayoutUtils.setStartMargin(FriendsTextPublishKeyboardFragment.panelHeightPx, editText)
            }
        }
        val model = fragment.viewModel
        // This is the possibly cut text; a null s becomes the string "null" through Kotlin's
        // nullable toString.
        val content = text.toString()
        // Both branches store the same inputText; only hasValidContent differs, following
        // isNotBlankText.
        if (FriendsTextPublishViewModel.isNotBlankText(content)) {
            model.setState { copy(inputText = content, hasValidContent = true) }
            return
        }
        model.setState { copy(inputText = content, hasValidContent = false) }
    }

    override fun afterTextChanged(s: Editable?) {}
}
