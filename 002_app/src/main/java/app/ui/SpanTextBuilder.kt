package app.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import kotlin.jvm.internal.AwS6S2300000_15_I1
import webcast.api.pgc_sub.ExtraAction

/**
 * Utility for building styled text spans.
 */
object SpanTextBuilder {

    /**
     * Build styled text from the given actions and text.
     *
     * @return styled spannable text, or null if no content
     */
    fun buildMentionSpanText(
        userList: List<ExtraAction>,
        value: String?,
        count: String?,
        highlightColor: Int?,
        onSpanClick: ((View?, String) -> Unit)?
    ): CharSequence? {
        // No users and a blank value means nothing to show, so building is skipped.
        if (userList.isEmpty() && (value == null || value.isBlank())) {
            return null
        }
        val styledText = buildStyledText(
            "", 71,
            AwS6S2300000_15_I1(
                userList, value, count, highlightColor, onSpanClick, 0
            )
        )
        // An empty result becomes null, so callers check for one "no content" value.
        return if (styledText.length > 0) styledText else null
    }

    /**
     * Build styled text with initial content and span configurator.
     * Applies style span to the entire text if styleId is provided.
     *
     * @param initialValue initial text content
     * @param styleId style identifier for the style span
     * @param contentConfigurator lambda to configure spans on the builder
     * @return the configured SpannableStringBuilder
     */
    fun buildStyledText(
        initialValue: CharSequence?,
        styleId: Int?,
        contentConfigurator: SpannableStringBuilder.() -> Unit
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(initialValue ?: "")
        // The configurator runs before the whole-text style span is added, so that span covers the
        // final length.
        builder.apply(contentConfigurator)
        // An empty builder gets no style span, since the range 0..0 would be empty.
        if (styleId != null && builder.length > 0) {
            val styleSpan = TextStyleSpan(styleId, true)
            try {
                builder.setSpan(
                    styleSpan,
                    0,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
                // Safe to ignore
            }
        }
        return builder
    }

    /**
     * Safely set a span on the builder with bounds checking.
     */
    fun setSpanSafely(
        builder: SpannableStringBuilder,
        span: Any,
        start: Int,
        end: Int,
        flags: Int
    ) {
        // Out-of-range or empty ranges (start == end) are dropped without a span being set.
        if (start >= 0 && end <= builder.length && start < end) {
            try {
                builder.setSpan(span, start, end, flags)
            } catch (e: Throwable) {
                // Safe to ignore
            }
        }
    }

    /**
     * Safely set a custom TextStyleSpan on the builder with bounds checking.
     */
    fun setCustomSpanSafely(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        styleId: Int,
        flag: Boolean,
        spanFlags: Int
    ) {
        // Same bounds rule as setSpanSafely. The span is created only when the range passes.
        if (start >= 0 && end <= builder.length && start < end) {
            val styleSpan = TextStyleSpan(styleId, flag)
            try {
                builder.setSpan(styleSpan, start, end, spanFlags)
            } catch (e: Throwable) {
                // Safe to ignore
            }
        }
    }

    /**
     * Apply mention span styling: custom style span, bold, color, and clickable.
     */
    fun applyMentionSpans(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int?,
        id: String?,
        onSpanClick: ((View?, String) -> Unit)?
    ) {
        // Exclusive on both ends, so text inserted at the mention's edges does not take on its
        // styles.
        val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        // Custom style span (type 72)
        setCustomSpanSafely(builder, start, end, 72, false, spanFlags)
        // Bold
        val boldSpan = StyleSpan(Typeface.BOLD)
        setSpanSafely(builder, boldSpan, start, end, spanFlags)
        // Color
        if (color != null) {
            val colorSpan = ForegroundColorSpan(color)
            setSpanSafely(builder, colorSpan, start, end, spanFlags)
        }
        // Clickable
        val clickSpan = ClickableMentionSpan(onSpanClick, id, color)
        setSpanSafely(builder, clickSpan, start, end, spanFlags)
    }
}
