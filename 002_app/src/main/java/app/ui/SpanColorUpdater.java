/*
 * Colors the HighlightSpan spans of a MarkwonContent by where each span starts relative to the
 * TextSelector's current range. applyHighlight colors spans inside the range with a theme color
 * and resets every other span to 0. clearHighlight resets only the spans inside the range. Both
 * read start and end from menu on each call, so they follow the live selection; with no selector
 * the range is 0 to 0 and nothing counts as inside. Nothing happens when spannable is null.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.Iterator;
import java.util.List;

import online.lihon.tiktok.R;

/**
 * 为选中文本范围内的 Span 设置高亮背景色
 *
 * - 选中区域内的 Span：应用高亮色
 * - 选中区域外的 Span：清除高亮色
 *
 * @param spannable 可高亮的 Span 内容容器
 * @param menu      菜单参数，包含 TextSelector 提供的选中范围
 * @param message   消息对象，用于判断消息类型（自己/他人）
 * @param context   上下文，用于解析动态颜色
 */
public final class SpanColorUpdater implements SpanHighlighter {

    /**
     * May be null, and then both methods only read the selection range.
     */
    public final MarkwonContent spannable;

    public final SelectMenuParams menu;

    public final Message message;

    public final Context context;

    /**
     * 应用高亮颜色到选中范围内的 Span
     *
     * 区分选中区域内外的 Span，分别应用高亮色和清除颜色。
     * 支持自己/他人消息的不同配色。
     */
    @Override
    public void applyHighlight() {
        MarkwonContent content = spannable;
        TextSelector selector = menu.getTextSelector();
        int start = selector != null ? selector.getStart() : 0;
        selector = menu.getTextSelector();
        int end = selector != null ? selector.getEnd() : 0;
        int highlightColor = 0;

        // message and its sender must be non-null, or this line throws NullPointerException.
        if (message.sender.isSelf) {
            Integer color = AttrResolver.resolveAttr(R.attr.a0k, context);
            highlightColor = color != null ? color : 0;
        } else {
            Context ctx = context;
            DarkModeHelper.INSTANCE.getClass();
            boolean isHighTier = DarkModeHelper.isOptTierHigh();
            // Other people's messages use a0m on the high tier and a14 otherwise; a color that
            // cannot be resolved becomes 0.
            int attr = isHighTier ? R.attr.a0m : R.attr.a14;

            Integer color = AttrResolver.resolveAttr(attr, ctx);
            highlightColor = color != null ? color : 0;
        }

        if (content != null) {
            SpannableStringBuilder text = content.text;
            List<HighlightSpan> spans = ArrayUtils2.toList(text.getSpans(0, text.length(), HighlightSpan.class));

            Iterator iterator = spans.iterator();

            while (iterator.hasNext()) {
                HighlightSpan span = (HighlightSpan) iterator.next();
                int spanStart = content.text.getSpanStart(span);
                int spanEnd = content.text.getSpanStart(span);
                // Example with selection 5 to 12: a span starting at 5 is colored, while one
                // starting at 12 falls into the else branch and is reset to 0.
                if (spanStart >= start && spanEnd < end) {
                    if (span instanceof HighlightSpan && span != null) {
                        span.setColor(highlightColor);
                    }
                } else if (span instanceof HighlightSpan && span != null) {
                    // Resetting spans outside the range removes color left over from an earlier,
                    // wider selection.
                    span.setColor(0);
                }
            }
        }
    }

    /**
     * 清除选中范围内的 Span 高亮色
     *
     * 与 applyHighlight() 配对使用。
     */
    @Override
    public void clearHighlight() {
        MarkwonContent content = spannable;
        TextSelector selector = menu.getTextSelector();
        int start = selector != null ? selector.getStart() : 0;
        selector = menu.getTextSelector();
        int end = selector != null ? selector.getEnd() : 0;

        if (content != null) {
            SpannableStringBuilder text = content.text;
            List<HighlightSpan> spans = ArrayUtils2.toList(text.getSpans(0, text.length(), HighlightSpan.class));

            Iterator iterator = spans.iterator();

            while (iterator.hasNext()) {
                HighlightSpan span = (HighlightSpan) iterator.next();
                int spanStart = content.text.getSpanStart(span);
                int spanEnd = content.text.getSpanStart(span);

                // This uses <= where applyHighlight uses <, so with selection 5 to 12 a span
                // starting at 12 is also reset here.
                if (spanStart >= start && spanEnd <= end) {
                    if (span instanceof HighlightSpan && span != null) {
                        span.setColor(0);
                    }
                }
            }
        }
    }

    public SpanColorUpdater(MarkwonContent spannable, SelectMenuParams menu, Message message, Context context) {
        this.spannable = spannable;
        this.menu = menu;
        this.message = message;
        this.context = context;
    }

}
