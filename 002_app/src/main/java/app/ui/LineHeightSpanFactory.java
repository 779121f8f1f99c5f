package app.ui;

import android.os.Build;
import android.text.style.LineHeightSpan;

/**
 * Factory selecting the {@link LineHeightSpan} implementation for the running
 * platform version for enforcing a fixed line height.
 */
public final class LineHeightSpanFactory {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Selects the appropriate line-height implementation for the current
     * platform version that enforces {@code lineHeight}.
     *
     * @param lineHeight target line height in pixels.
     * @return a {@link LineHeightSpan} instance.
     */
    public static LineHeightSpan createLineHeightSpan(int lineHeight) {
        // LineHeightSpan.Standard exists only from API 29 (Q) on. Older platforms get the legacy
        // span, which must also enforce the same pixel height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new LineHeightSpan.Standard(lineHeight);
        } else {
            return new LegacyLineHeightSpan(lineHeight);
        }
    }
}
