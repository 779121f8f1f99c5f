/*
 * Builds the spans for a markdown block quote from one TextStyleConfig: a margin span, a text
 * color span, and optional style, text-size, line-height and spacing spans, in that order.
 */
package app.ui;

import android.text.style.ForegroundColorSpan;

import com.larus.business.markdown.impl.markwon.core.spans.quoteblock.QuoteCustomTextSizeSpan;

import java.util.List;

public final class QuoteSpanFactory implements SpanFactory {
    public final TextStyleConfig options;

    public QuoteSpanFactory(TextStyleConfig options) {
        this.options = options;
    }

    @Override
    public final Object createSpans(RenderContext context, RenderProps props) {
        TextStyleConfig config = this.options;
        
        Object margin;
        // Any positive corner radius or padding selects the custom margin span; otherwise a simple
        // span draws only the stripe color.
        if (config.blockCornerRadius > 0 || config.blockPaddingVertical > 0 || config.blockPaddingHorizontal > 0) {
            margin = new CustomBlockMarginSpan(context.renderer, config);
        } else {
            margin = new BlockMarginSpan(context.renderer, config.stripeColor);
        }
        
        Object colorSpan = new ForegroundColorSpan(options.textColor);
        List spans = ListUtils.mutableListOf(new Object[]{margin, colorSpan});

        if (options.appendStyleSpan) {
            spans.add(new QuoteStyleSpan());
        }
        
        // Text size and line height are added only when both values are set. For example, a size
        // of 14 and a multiplier of 1.5 give a line height of (int)(dp(14) * 1.5).
        if (options.textSize != null && options.lineHeightMultiplier != null) {
            spans.add(new QuoteCustomTextSizeSpan(options.textSize.intValue()));
            spans.add(LineHeightSpanFactory.create((int) (FloatUtils2.dp(options.textSize) * options.lineHeightMultiplier.floatValue())));
        }
        
        // A spacing of zero or null adds no spacing span.
        if (options.spacing != null && options.spacing != 0.0f) {
            spans.add(new SpacingSpan(options.spacing.floatValue()));
        }
        
        return spans.toArray(new Object[0]);
    }
}
