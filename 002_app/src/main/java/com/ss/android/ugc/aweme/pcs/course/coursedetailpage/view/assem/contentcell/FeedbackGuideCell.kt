/*
 * Builds a sentence by inserting a link phrase into a format string, then makes that phrase
 * clickable through a SwitchableClickableSpan tied to this cell. It also gives the phrase a
 * heavier font weight. The finished spannable goes into a text view set up for link taps, with no
 * colored tap highlight.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R
import app.ui.FontUtils
import ui.ListItem
import ui.ResourceUtils
import ui.StyledTextView
import app.ui.SwitchableClickableSpan

class FeedbackGuideCell : PowerCell<ListItem>() {

    @JvmField var textView: StyledTextView? = null

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item)

        val text = ResourceUtils.getString(2131853759)
        val fullString = ResourceUtils.formatString(2131853758, text)

        val result = SpannableStringBuilder(fullString)
        val link = SwitchableClickableSpan(this, 8)
        // The span covers the phrase where it appears in the formatted sentence; for a sentence
        // whose phrase starts at index 10 with length 6, the span runs from 10 to 16.
        val start = fullString.indexOf(text)
        val end = text.length + start

        if (start != -1) {
            // A failure while setting the span is swallowed, so the cell still shows the text,
            // just without the link.
            try {
                result.setSpan(link, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (t: Throwable) {
                // a span that cannot be set is skipped
            }
        }

        FontUtils.applyFontWeight(result, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE, 500)

        (textView ?: itemView.findViewById<StyledTextView>(R.id.ib8).also { textView = it })?.also {
            it.text = result
            // ClickableSpan only receives taps when the TextView uses a movement method such as
            // LinkMovementMethod.
            it.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the default colored box from flashing over the link
            // when it is pressed.
            it.highlightColor = Color.TRANSPARENT
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dgw)

}
