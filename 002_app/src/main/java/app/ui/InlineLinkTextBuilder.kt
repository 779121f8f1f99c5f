/*
 * Turns a TextWithInlineLink into styled text. Each inline link becomes a clickable span made by
 * one shared builder, and those spans are passed with the main text to TucSpannedFactory.build.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import com.ss.android.ugc.aweme.feed.model.TextWithInlineLink
import kotlin.jvm.internal.AwS252S0300000_30_I1

object InlineLinkTextBuilder {
    // Bit 2 of flags supplies the default span builder, bit 4 drops the click handler.
    @JvmStatic
    fun buildInlineLinkText(
        textObj: TextWithInlineLink,
        context: Context,
        linkClickHandler: LinkClickHandler?,
        flags: Int
    ): Spanned {
        val spanBuilder: ClickableSpanBuilder? = if ((flags and 2) != 0) {
            val builder = ClickableSpanBuilder()
            builder.setStyle(1)
            builder.underlined = false
            builder.setColorRes(43)
            builder
        } else null

        val handler = if ((flags and 4) != 0) null else linkClickHandler

        val linkSpans = ArrayList<Spannable>()

        val links = textObj.links
        if (links != null) {
            for (link in links) {
                // The one builder is reused for every link. Its text and onClick are overwritten
                // and build runs before the next link, so the three steps must stay in this order
                // inside the loop.
                spanBuilder!!.text = link.text
                spanBuilder.onClick = AwS252S0300000_30_I1(context, link, handler, 66)
                linkSpans.add(spanBuilder.build(context))
            }
        }

        // A null main text becomes an empty string. Null links leave the span array empty.
        val mainText = textObj.text ?: ""
        val spans = linkSpans.toTypedArray()
        return TucSpannedFactory.build(mainText, *spans)
    }
}
