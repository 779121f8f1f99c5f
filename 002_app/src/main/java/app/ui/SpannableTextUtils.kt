/*
 * Builds clickable spans over part of a string through SpanUtils. Each function returns the input
 * text unchanged when its target is not found, and otherwise returns a SpannableString copy.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View

import online.lihon.tiktok.R

internal object SpannableTextUtils {
    // 高亮首个关键词
    fun highlightFirst(
        color: Int,
        text: String,
        keyword: String,
        onClick: (View) -> Unit
    ): CharSequence {
        // Only the first occurrence is linked: for example, the keyword "ab" in "xabab" gets a
        // span from index 1 to 3.
        val index = text.indexOf(keyword)
        if (index == -1) return text

        val spannable = SpannableStringBuilder(text).apply {
            SpanUtils.setClickableSpan(
                this,
                index,
                index + keyword.length,
                color,
                R.attr.a2g,
            ) {
                onClick(it)
            }
        }
        return SpannableString.valueOf(spannable)
    }

    // 将 %1$s 占位符替换为 appName 并高亮
    fun highlightFormat(
        color: Int,
        tappedColor: Int,
        text: String,
        appName: String,
        onClick: (View) -> Unit
    ): CharSequence {
        val replacement = appName
        val placeholder = "%1\$s"
        // The span is placed only where the literal placeholder occurs; other format arguments are
        // left as they are.
        val index = text.indexOf(placeholder)
        if (index == -1) return text

        return SpannableStringBuilder(text).run {
            // Replacing the placeholder first shifts the text after it, so the span covers the app
            // name's own length. For example, "Open %1$s now" with "Mail" gives index 5 and a span
            // from 5 to 9.
            replace(index, index + placeholder.length, replacement)
            SpanUtils.setClickableSpan(
                this,
                index,
                index + replacement.length,
                color,
                tappedColor
            ) {
                onClick(it)
            }
            SpannableString.valueOf(this)
        }
    }
}

internal const val DEFAULT_VALUE = 0
