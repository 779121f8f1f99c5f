/*
 * Adds styling and click spans to a TextView's text, and picks a font size whose line count fits.
 * refreshTextSpans is the entry point and needs the view to be laid out already. It strips the
 * span kinds it is about to re-add, splits the text with GraphemeUtils, and passes the pieces and
 * the view's Layout to applyGradientSpans or applyMentionSpans. Both appliers check ranges with
 * isInvalidRange and read a horizontal offset from the Layout for each span start. If that lookup
 * or setSpan throws, only that entry is skipped. applyTuxFont works on its own and steps through
 * font sizes until the text fits.
 */
package app.ui

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Range
import android.view.View
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData
import kotlin.reflect.KClass

internal object TextSpanUtils {

    /**
     * Removes every span of each given class across the whole text, from 0 to length. An empty
     * types array removes nothing.
     */
    fun removeSpans(spannable: Spannable, vararg types: Class<*>) {
        for (clazz in types) {
            val spans = spannable.getSpans(0, spannable.length, clazz)
            for (span in spans) spannable.removeSpan(span)
        }
    }

    /**
     * Returns without doing anything if the view has no layout yet or its text is null or empty.
     * Callers must therefore run this after layout.
     */
    fun refreshTextSpans(view: TextView, extras: List<Any?>) {
        val layout = view.layout ?: return
        val originalText = view.text ?: return
        val text = originalText.toString()
        if (text.length == 0) return

        // extras 的元素类型；此入口处理的始终是 RichTextInfo。
        val itemType: KClass<*> = RichTextInfo::class

        val spannable: Spannable
        val needSetText: Boolean
        // Text that is already spannable is edited in place. Removing the old spans first stops
        // repeated refreshes from stacking duplicate spans on the same characters.
        if (originalText is SpannableStringBuilder) {
            spannable = originalText
            if (itemType == RichTextInfo::class) {
                removeSpans(spannable, GradientTextSpan::class.java)
                needSetText = false
            } else if (itemType == StoryNoteTextExtra::class) {
                removeSpans(spannable, StoryLinkSpan::class.java, ClickableSpan::class.java, MentionSpanData::class.java)
                needSetText = false
            } else {
                needSetText = false
            }
        } else if (originalText is Spannable) {
            spannable = originalText
            if (itemType == RichTextInfo::class) {
                removeSpans(spannable, GradientTextSpan::class.java)
                needSetText = false
            } else if (itemType == StoryNoteTextExtra::class) {
                removeSpans(spannable, StoryLinkSpan::class.java, ClickableSpan::class.java, MentionSpanData::class.java)
                needSetText = false
            } else {
                needSetText = false
            }
        } else {
            // Plain text cannot hold spans, so it is copied into a SpannableString that must later
            // be written back to the view.
            spannable = SpannableString(text)
            needSetText = true
        }

        // This list of strings is what the gradient pass treats as its segments. RichTextInfo
        // start/end are indices into this list, not character offsets.
        val length = GraphemeUtils.splitGraphemes(text)
        if (itemType == RichTextInfo::class) {
            applyGradientSpans(text, layout, spannable, length, extras as List<RichTextInfo>)
        } else if (itemType == StoryNoteTextExtra::class) {
            applyMentionSpans(text, layout, spannable, extras, view, false, false, null, null)
        }

        // The in-place case needs no setText. Both cases then request a new layout and a redraw so
        // the changed spans show up.
        if (needSetText) view.text = spannable
        view.requestLayout()
        view.invalidate()
    }

    /**
     * A range is valid only if 0 <= start < end <= length. For example, with "abc", (1, 3) passes,
     * while (2, 2) and (0, 4) fail.
     */
    fun isInvalidRange(start: Int, end: Int, text: String): Boolean {
        return start < 0 || start > text.length || end < 0 || end > text.length || start >= end
    }

    /**
     * Measures the view with each (font, maxLines) pair in turn and keeps the first font whose
     * line count is at most maxLines. If no pair fits, the last font tried stays applied.
     */
    fun applyTuxFont(view: TextView, compactHeight: Boolean, style: BubbleStyle, override: TuxFontConfig?) {
        val metrics = view.context.resources.displayMetrics
        // The compact size list is used only when it is requested and the screen height in dp
        // (pixels divided by density) is 640 or less.
        val compact = compactHeight && metrics.heightPixels.toFloat() / metrics.density <= 640f
        val base = override ?: style.getTuxFontConfig()
        val sizes = if (compact) base.compactSizes else base.defaultSizes
        for ((font, maxLines) in sizes) {
            val width = if (view.maxWidth == -1) {
                View.MeasureSpec.getSize(Int.MIN_VALUE)
            } else {
                view.maxWidth
            }
            val heightSpec = view.measuredHeightAndState
            // Only TuxTextView and EditTextView get the font. For any other view, only the measure
            // and line-count check happen.
            if (view is TuxTextView) view.setTuxFont(font) else (view as? EditTextView)?.setTuxFont(font)
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
            view.requestLayout()
            view.invalidate()
            if (view.getLineCount() <= maxLines) return
        }
    }

    /**
     * Gives each grapheme segment in an extra's range its own GradientTextSpan, so the colour runs
     * from the first gradient colour to the second across the range.
     */
    fun applyGradientSpans(
        text: String,
        layout: Layout,
        spannable: Spannable,
        segments: List<String>,
        extras: List<RichTextInfo>
    ) {
        for (extra in extras) {
            val start = extra.start
            val end = extra.end
            // Bounds are checked against the segment count, since start/end here index segments.
            if (start < 0 || start > segments.size || end < 0 || end > segments.size || start >= end) continue
            val count = end - start
            val colors = extra.gradientColors
            // An empty colour list produces no spans. With one colour, every segment gets the pair
            // (c, c), so the run is solid.
            val steps = if (colors.isNotEmpty() && count > 0) {
                val from = (ListProtector.get(colors, 0) as Number).toInt()
                if (colors.size == 1) {
                    List(count) { intArrayOf(from, from) }
                } else {
                    val to = (ListProtector.get(colors, 1) as Number).toInt()
                    // With two or more colours, only the first two are used. Segment i gets the
                    // colours at fractions i/count and (i+1)/count. For count = 4, segment 0
                    // covers 0 to 0.25 and segment 3 covers 0.75 to 1.0.
                    val step = 1f / count
                    List(count) { i ->
                        intArrayOf(
                            ColorInterpolator.interpolate(step * i, from, to),
                            ColorInterpolator.interpolate(step * (i + 1), from, to)
                        )
                    }
                }
            } else emptyList()
            for ((charIndex, colorPair) in steps.withIndex()) {
                // 把 segment 下标换算成文本中的字符偏移。
                val leadingCharCount = start + charIndex
                var actualStart = 0
                // The character start is the summed length of all segments before this one. For
                // segments "ab", "c", "de", segment 1 starts at 2.
                for (i in 0 until leadingCharCount) actualStart += (ListProtector.get(segments, i) as String).length
                var actualEnd = 0
                // The end adds this segment's own length, so segment 1 in that example ends at 3.
                for (i in 0 until start + charIndex + 1) actualEnd += (ListProtector.get(segments, i) as String).length
                if (isInvalidRange(actualStart, actualEnd, text)) continue
                // The x position of the segment start is read from the layout. If the lookup
                // throws, this segment is skipped.
                val x = runCatching { layout.getPrimaryHorizontal(actualStart) }.getOrNull() ?: continue
                try {
                    spannable.setSpan(
                        GradientTextSpan(x, text.substring(actualStart, actualEnd), colorPair),
                        actualStart,
                        actualEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Adds a MentionClickSpan for each mention extra. Here start/end are character offsets,
     * checked against the text length.
     */
    fun applyMentionSpans(
        text: String,
        layout: Layout,
        spannable: Spannable,
        extras: List<Any?>,
        view: TextView,
        blockTouch: Boolean,
        isPoster: Boolean,
        storyNoteIds: StoryNoteDataCollection?,
        enterFrom: String?
    ) {
        // Poster mode returns before the touch blocker is set, so it adds neither spans nor a
        // listener.
        if (isPoster) return
        if (blockTouch) view.setOnTouchListener(TouchBlocker2)
        // Any item that is not a StoryNoteTextExtra fails the cast and throws, which ends the
        // whole loop.
        extras.forEach { item ->
            val extra = item as StoryNoteTextExtra
            val start = extra.start
            val end = extra.end
            // Skips extras with a missing bound, a type other than 1, or an out-of-range or empty
            // range.
            if (start == null || end == null || extra.type != 1 || isInvalidRange(start.toInt(), end.toInt(), text)) {
                return@forEach
            }
            // The layout offset lookup acts as a gate here: if it throws, the mention is skipped.
            val x = runCatching { layout.getPrimaryHorizontal(start.toInt()) }.getOrNull() ?: return@forEach
            Range(start, end).let {
                try {
                    spannable.setSpan(
                        MentionClickSpan(extra, blockTouch, view.context, storyNoteIds, enterFrom),
                        it.lower.toInt(),
                        it.upper.toInt(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (_: Throwable) {
                }
            }
        }
    }
}
