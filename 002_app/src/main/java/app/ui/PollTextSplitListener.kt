/*
 * Splits a poll description into two lines on the first pre-draw after it wraps. It unhooks itself
 * first, then rewrites the text with a newline at the split point. It sets the text with a
 * highlight built by PollCreateFragment and returns false, which cancels that frame so the new
 * text is laid out before drawing.
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment

class PollTextSplitListener(
    val textView: TuxTextView,
    val fragment: PollCreateFragment,
    val text: String,
    val splitIndex: Int,
    val offset: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        textView.viewTreeObserver?.let { observer ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
                ListenerTracker.onListenerRemoved(observer, this, ViewTreeObserver.OnPreDrawListener::class.java)
            }
        }
        // Nothing changes if the fragment now shows a different view, or if the text already fits
        // on one line.
        if (textView != fragment.descriptionText) return true
        if (textView.lineCount <= 1) return true

        val descriptionText = text
        val layout = splitIndex
        val spannableText = offset
        val spanStart = layout + spannableText
        // The span end, splitIndex plus offset, is clamped to the text length.
        val descriptionTextLayout = if (spanStart > descriptionText.length) descriptionText.length else spanStart

        val dragView: TwoLineEndsIn =
            when {
                // With a split at 0, the break goes after the span and the tail's leading spaces
                // are trimmed, e.g. "Hello world" with offset 5 gives "Hello\nworld" highlighted
                // from 0.
                layout == 0 && descriptionTextLayout < descriptionText.length -> {
                    val trimmedTail = descriptionText.substring(descriptionTextLayout).trimStart()
                    if (trimmedTail.isEmpty()) {
                        return true
                    }
                    TwoLineEndsIn(
                        descriptionText.substring(0, descriptionTextLayout) + "\n" + trimmedTail,
                        0,
                    )
                }

                // When the span reaches the end, the break goes before splitIndex and trailing
                // spaces are trimmed, e.g. "Ask about cats" with splitIndex 10 and offset 4 gives
                // "Ask about\ncats" highlighted from 10.
                layout > 0 && descriptionText.length <= descriptionTextLayout -> {
                    val substring = descriptionText.substring(0, layout).trimEnd()
                    if (substring.isEmpty()) {
                        return true
                    }
                    TwoLineEndsIn(
                        substring + "\n" + descriptionText.substring(layout),
                        substring.length + 1,
                    )
                }

                else -> {
                    return true
                }
            }

        textView.text =
            PollCreateFragment.buildHighlightedText(
                textView.context,
                dragView.durationStart,
                spannableText,
                dragView.text,
            )
        return false
    }
}
