/*
 * Refreshes the storage notice shown in a DraftBoxFragment from a notice string and byte counts.
 * update logs "show" the first time a non-blank notice appears and "resolve" when it goes away.
 * fragment.noticeShown is the shared flag that makes each of these transitions log once. A blank
 * notice restores the title color and hides the text. Otherwise the title is recolored by
 * noticeState and the text is rebuilt as the message followed by a bold, colored, clickable link
 * and a chevron icon. Each early return also ends the trace section opened at the start.
 */
package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import online.lihon.tiktok.R

class StorageNoticeUpdater(
    private val fragment: DraftBoxFragment,
    private val notice: String?,
    private val availableBytes: Long,
    private val totalBytes: Long,
    private val sourceType: Int,
    private val noticeState: NoticeState
) {

    fun update() {
        TraceHelper.begin(TRACE_SECTION)
        // A detached fragment is left untouched, including its noticeState.
        if (!fragment.isAdded) {
            TraceHelper.end(TRACE_SECTION)
            return
        }
        // noticeState is stored before the context check, so it is updated even when the context
        // turns out to be null.
        fragment.noticeState = noticeState

        val ctx = fragment.context ?: run {
            TraceHelper.end(TRACE_SECTION)
            return
        }
        val titleTv: TuxTextView? = fragment.noticeView?.findViewById(R.id.gip)
        val tv = fragment.noticeText.value as TuxTextView?
        if (fragment.noticeTextColor == null) {
            fragment.noticeTextColor = titleTv?.currentTextColor
        }

        // Blank counts as no message, so a notice of only spaces takes the hide path just as null
        // does.
        val hasMessage = !notice.isNullOrBlank()
        // Example: two non-blank notices in a row log "show" once, and a following blank notice
        // logs "resolve" once and clears the flag.
        if (hasMessage && !fragment.noticeShown) {
            StorageNoticeLogger.log(totalBytes, availableBytes, fragment.enterFrom, sourceType, "show")
            fragment.noticeShown = true
        } else if (!hasMessage) {
            if (fragment.noticeShown) {
                StorageNoticeLogger.log(totalBytes, availableBytes, fragment.enterFrom, sourceType, "resolve")
                fragment.noticeShown = false
            }
            fragment.noticeTextColor?.let { color ->
                titleTv?.setTextColor(color)
            }
            tv?.movementMethod = null
            // 8 is View.GONE.
            tv?.updateVisibility(8)
            TraceHelper.end(TRACE_SECTION)
            return
        }

        // ActiveState switches the title to a theme-attribute color, ResolvedState restores the
        // captured color, HiddenState leaves it unchanged, and any other state throws.
        if (noticeState == ActiveState) {
            titleTv?.setTextColorRes(R.attr.a2e)
        } else if (noticeState == ResolvedState) {
            fragment.noticeTextColor?.let { color ->
                titleTv?.setTextColor(color)
            }
        } else if (noticeState == HiddenState) {
            // Keep existing color.
        } else {
            throw NoWhenBranchMatchedException()
        }

        tv?.apply {
            val message = notice
            if (message == null) {
                text = ""
            } else {
                val linkText = ctx.getString(R.string.jr6)
                // Word joiners keep the link text and its arrow on one line.
                val lockChar = '\u2060'

                val builder = SpannableStringBuilder().apply {
                    append(message)
                    append(' ')
                }

                // Example: a message of "Low storage" plus a space gives spanStart 12. A link of
                // "Manage" has 6 letters and 5 joiners, so spanEnd is 23, the trailing joiner is
                // at 23, and the icon covers 24 to 25.
                val spanStart = builder.length
                linkText.forEachIndexed { index, ch ->
                    if (index > 0) {
                        builder.append(lockChar)
                    }
                    builder.append(ch)
                }
                val spanEnd = builder.length
                builder.append(lockChar)

                // The single space is a placeholder character that the arrow drawable span covers.
                val iconStart = builder.length
                val iconEnd = iconStart + " ".length
                builder.append(" ")

                // Spans that cannot be applied are skipped.
                val tokenColor = AttrResolver.resolveColor(R.attr.a2g, ctx)
                // If the color attribute does not resolve, the link keeps the default text color
                // but is still bold and clickable.
                if (tokenColor != null) {
                    val colorSpan = ForegroundColorSpan(tokenColor)
                    try {
                        builder.setSpan(
                            colorSpan,
                            spanStart,
                            spanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (ignored: Throwable) {
                    }
                }

                val boldSpan = StyleSpan(Typeface.BOLD)
                try {
                    builder.setSpan(
                        boldSpan,
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ignored: Throwable) {
                }

                // The chevron is 12 dp square and tinted with the same attribute as the link
                // color.
                val arrowDrawable = IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_chevron_right_ltr
                    tintAttr = R.attr.a2g
                    width = DimenUtils.toIntPx(DpConverter.dpToPx(12))
                    height = DimenUtils.toIntPx(DpConverter.dpToPx(12))
                }.build(2, ctx)

                try {
                    builder.setSpan(
                        arrowDrawable,
                        iconStart,
                        iconEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ignored: Throwable) {
                }

                // The click span runs from spanStart to iconEnd, so a tap on the chevron counts as
                // a tap on the link.
                val clickSpan = NoticeClickSpan(fragment)
                try {
                    builder.setSpan(
                        clickSpan,
                        spanStart,
                        iconEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ignored: Throwable) {
                }

                text = builder
            }
            // The click span receives taps only with LinkMovementMethod set; the hide path sets
            // the movement method back to null.
            movementMethod = LinkMovementMethod.getInstance()
        }
        tv?.apply {
            // A transparent highlight removes the default tap highlight on the link. 0 is
            // View.VISIBLE.
            highlightColor = Color.TRANSPARENT
            updateVisibility(0)
        }
        TraceHelper.end(TRACE_SECTION)
    }

    companion object {
        private const val TRACE_SECTION = "DraftBoxFragment@80e.tryUpdateStorageNotice\$1\$1"
    }
}
