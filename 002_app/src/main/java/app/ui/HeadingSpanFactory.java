/*
 * Builds the paragraph spans for a markdown heading whose level is read from the props. A
 * LineSpanImpl is always created. When useCustomSpan is set, that span is returned alone.
 * Otherwise a line-height span is added, sized from a per-level font size and a per-level scale,
 * and a debug span can follow when debugLineHeight is on.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.style.ParagraphStyle;

import com.larus.business.markdown.impl.markwon.space.CustomSpaceDebugSpan;

import java.util.List;

public final class HeadingSpanFactory implements SpanFactory {
    public final List<Integer> levels;
    public final List<Float> lineHeightScales;
    public final int baseIndent;
    public final Typeface typeface;
    public final List<Typeface> fallbackTypefaces;
    public final boolean debugLineHeight;
    public final boolean useCustomSpan;

    public HeadingSpanFactory(List<Integer> levels, List<Float> lineHeightScales, int baseIndent, 
                               Typeface typeface, List<? extends Typeface> fallbackTypefaces,
                               boolean useCustomSpan, boolean debugLineHeight) {
        this.levels = levels;
        this.lineHeightScales = lineHeightScales;
        this.baseIndent = baseIndent;
        this.typeface = typeface;
        this.fallbackTypefaces = (List<Typeface>) fallbackTypefaces;
        this.useCustomSpan = useCustomSpan;
        this.debugLineHeight = debugLineHeight;
    }

    @Override
    public final Object createSpans(RenderContext context, RenderProps props) {
        // The heading level is mandatory, and require is used rather than a nullable get.
        int level = ((Number) RenderKeys.HEADING_LEVEL.require(props)).intValue();
        LineSpanImpl lineSpan = new LineSpanImpl(context.renderer, level, this.levels, this.baseIndent, this.typeface, this.fallbackTypefaces, this.useCustomSpan);
        
        if (this.useCustomSpan) {
            return lineSpan;
        }

        List<Integer> sizeList = this.levels;
        Number sizeValue = null;
        if (sizeList != null) {
            // The lists are 1-based by level, so level 1 reads index 0. A null result falls
            // through to the built-in sizes below.
            sizeValue = (Number) ListUtils2.getOrNull(level - 1, sizeList);
        }
        
        int fontSize;
        if (sizeValue != null) {
            fontSize = FloatUtils2.dp(sizeValue);
        } else {
            // Default sizes: level 1 is 20dp, level 2 is 19dp, levels 3 to 6 are 17dp, and any
            // other level is 15dp.
            switch (level) {
                case 1:
                    fontSize = FloatUtils2.dp(20);
                    break;
                case 2:
                    fontSize = FloatUtils2.dp(19);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    fontSize = FloatUtils2.dp(17);
                    break;
                default:
                    fontSize = FloatUtils2.dp(15);
                    break;
            }
        }

        List<Float> scales = this.lineHeightScales;
        Float lineHeight = null;
        if (scales != null) {
            lineHeight = (Float) ListUtils2.getOrNull(level - 1, scales);
        }
        
        // With no scale for this level, the line height equals the font size.
        float scale = 1.0f;
        if (lineHeight != null) {
            scale = lineHeight;
        }

        // Example: level 2, levels null and scales [1.5, 1.2] give fontSize = dp(19) and scale
        // 1.2, so the line height is (int)(dp(19) * 1.2). The line-height span comes before the
        // line span in the result.
        List spanList = ListUtils.mutableListOf(new ParagraphStyle[]{LineHeightSpanFactory.create((int) (fontSize * scale)), lineSpan});

        if (this.debugLineHeight) {
            String label = StringBuilderPool.release(StringBuilderPool.obtain().append("lineHeightSpan:").append(fontSize * 1.3));
            // On API 29 and above, the debug span carries a text label; older versions get a plain
            // red line span without one.
            if (Build.VERSION.SDK_INT >= 29) {
                spanList.add(new CustomSpaceDebugSpan(Color.RED, label));
            } else {
                spanList.add(new DebugLineSpan(Color.RED));
            }
        }

        return spanList.toArray(new ParagraphStyle[0]);
    }
}
