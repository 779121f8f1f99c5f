/*
 * Builds and memoizes one IpResult style per ShortAnswerFormat in a static HashMap, so later
 * lookups of an equal format return the same object. Each style combines a text color from the
 * font, paragraph spacing converted from dp, the heading level, and a highlight span when the
 * highlight color parses.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.model.HighlightConfig;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.ShortAnswerFormat;

import java.util.HashMap;

public final class HighlightFormatCache {

    public static final HashMap<ShortAnswerFormat, IpResult> cache = new HashMap<>();

    public static IpResult getFormat(ShortAnswerFormat format) {
        // The lookup uses ShortAnswerFormat's equals and hashCode. A null result counts as a miss,
        // and a miss builds the style and stores it.
        IpResult highlight = cache.get(format);
        if (highlight == null) {
            Integer num = null;
            HighlightConfig highlightConfig = format.highlightConfig;
            if (highlightConfig != null) {
                String colorStr = highlightConfig.color;
                if (colorStr != null) {
                    // A color string that fails to parse is ignored. num stays null, so the style
                    // is built without a highlight span instead of failing.
                    try {
                        num = ColorUtils2.parseColor(colorStr, null);
                    } catch (Exception unused) {
                    }
                }
            }
            int textColor = ColorUtils2.parseFont(format.font);
            float lineSpacing = DimenUtils2.dpToPx(format.paragraphSpacing);
            SpanStyle2 styleSpan = null;
            // The span is built only when a color parsed. highlightConfig cannot be null here,
            // because num is only set inside the non-null branch above.
            if (num != null) {
                num.intValue();
                styleSpan = new SpanStyle2(
                        num,
                        DimenUtils2.dpToPx(highlightConfig.topPadding),
                        DimenUtils2.dpToPx(highlightConfig.bottomPadding)
                );
            }
            Object obj = new IpResult(textColor, lineSpacing, styleSpan, format.headLevel);

            cache.put(format, (IpResult) obj);
            highlight = (IpResult) obj;
        }
        return highlight;
    }
}
