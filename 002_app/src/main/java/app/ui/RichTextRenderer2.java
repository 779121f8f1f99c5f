/*
 * Renders prompt text with mentions and images inserted as spans, producing a
 * SpannableStringBuilder tied to a host TextView. Mentions and images are first merged into one
 * list of ranges ordered by prompt order. The ranges are then inserted into a copy of the text one
 * at a time. Each insert places a marker character, a label and spacing at its offset and attaches
 * the spans over it.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMention;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasPromptImage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.IndexedValue;

public final class RichTextRenderer2 {
    public static final int DEFAULT_FLAGS = 0;

    public static SpannableStringBuilder renderRichText(String text, List<AiCanvasMention> mentions, List<AiCanvasPromptImage> promptImages, TextView host, SpanMode mode) {
        int mentionStart;
        MutableEffectList ordered = ListFactory.createListBuilder();
        for (AiCanvasMention mention : mentions) {
            mentionStart = mention.getStartInPrompt();
            Object placeholderSpan = new PlaceholderSpan(mention.getAvatarUrl(), host, mode);
            // The mention label is char 8288 followed by the nickname. The avatar placeholder and
            // the mention span are attached over the inserted text later.
            String labelText = StringBuilderUtils.build(StringBuilderUtils.obtain().append((char) 8288).append(mention.getNickname()));
            Object middleSpan = MentionSpanFactory.create(mention.getUserId(), mention.getNickname(), mention.getAvatarUrl(), host, mode);
            int orderIndex = mention.getOrderInPrompt();
            ordered.add(new OrderedSpan(orderIndex, new PreviewSpanRange(mentionStart, placeholderSpan, null, labelText, middleSpan, 4)));
        }
        for (AiCanvasPromptImage promptImage : promptImages) {
            int promptStart = promptImage.startInPrompt;
            Object imageSpan = new CanvasImageSpan(promptImage.url, host, mode, null, null, null, null, false, 248);
            // Images pass a single space as spacing and nulls for the label and tail span.
            ordered.add(new OrderedSpan(promptImage.orderInPrompt, new PreviewSpanRange(promptStart, imageSpan, " ", null, null, 24)));
        }
        // SharedComparator(22) orders the merged entries, and their ranges are then copied out in
        // that order.
        List<OrderedSpan> sortedOrdered = ListUtils3.sortedWith(new SharedComparator(22), ListFactory.build(ordered));
        List<PreviewSpanRange> ranges = new ArrayList<>(CollectionUtils.sizeOrDefault(sortedOrdered, 10));
        for (OrderedSpan span : sortedOrdered) {
            ranges.add(span.range);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int length = builder.length();
        // Each insert shifts every later character. The order set by RichTextRenderer3, built from
        // the original length, therefore decides where later spans land, and changing it moves
        // them.
        for (IndexedValue indexed : (List<IndexedValue>) ListUtils3.sortedWith(new RichTextRenderer3(new ValueRef(length), 0), ListUtils3.withIndex(ranges))) {
            PreviewSpanRange range = (PreviewSpanRange) indexed.getValue();
            // Clamped to the original length, so a start of 7 in a 5-character text inserts at 5.
            int start = RangeUtils.coerceIn(range.start, 0, length);
            String label = range.label;
            builder.insert(start, StringBuilderUtils.build(StringBuilderUtils.obtain().append((char) 65532).append(label).append(range.spacing)));
            // The main span covers only the inserted marker character. The tail span, when
            // present, covers the marker plus the label.
            int end = start + 1;
            Object obj = range.span;
            try {
                builder.setSpan(obj, start, end, 33);
            } catch (Throwable e) {
                // a span outside the text is skipped
            }
            Object obj2 = range.tailSpan;
            if (obj2 != null) {
                int end2 = end + label.length();
                try {
                    builder.setSpan(obj2, start, end2, 33);
                } catch (Throwable e) {
                    // a span outside the text is skipped
                }
            }
        }
        // Post-processing runs once, after every insert and span is in place.
        SpanUtils.postProcess(builder);
        return builder;
    }
}
