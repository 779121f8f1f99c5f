/*
 * Turns text into a SpannableString with optional whole-text weight and color spans, then covers
 * each {tux_icon:name} token with an icon span drawn by TuxIconFontView. Failures when setting a
 * span are swallowed, so the remaining spans still apply.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.bytedance.mt.protector.impl.PatternProtector

object TextIconHelper {
    const val SPAN_FLAG_NONE = 0

    @JvmStatic
    fun buildIconSpannable(context: Context?, text: CharSequence, spanFlag: Int, fontStyle: Int?, weightStyle: Int?, color: Int?): SpannableString {
        // Empty input returns a new empty SpannableString and skips all styling.
        if (text.isEmpty()) {
            return SpannableString("")
        }
        val builder = SpannableString(text)
        weightStyle?.let {
            TextStyleSpan(it, false).let { span ->
                try {
                    builder.setSpan(span, 0, builder.length, 33)
                } catch (ignored: Throwable) {
                }
            }
        }
        color?.let {
            ForegroundColorSpan(it).let { span ->
                try {
                    builder.setSpan(span, 0, builder.length, 33)
                } catch (ignored: Throwable) {
                }
            }
        }
        // The non-greedy group stops at the first closing brace: in Earn {tux_icon:coin} now, the
        // span covers positions 5 to 20 and group(1) is coin.
        val matcher = PatternProtector.compile("\\{tux_icon:(.+?)\\}").matcher(text)
        while (matcher.find()) {
            SafeExecutor.runSafely {
                val startPos = matcher.start()
                val endPos = matcher.end()
                // Matching runs on text while spans go on builder, so this bound check skips any
                // match that does not fit builder.
                if (startPos < 0 || endPos > builder.length) {
                    return@runSafely
                }
                (TuxIconFontView(context, matcher.group(1), fontStyle)).let { iconView ->
                    iconView.setSpanFlags(spanFlag)
                    // The icon span covers the whole token, including the braces and the prefix,
                    // so the icon takes the token's place.
                    TuxIconSpan(iconView).let { span ->
                        try {
                            builder.setSpan(span, startPos, endPos, 17)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }
        }
        return builder
    }

    @JvmStatic
    fun isNonEmpty(s: String?): Boolean {
        return s != null && s.length > 0
    }
}
