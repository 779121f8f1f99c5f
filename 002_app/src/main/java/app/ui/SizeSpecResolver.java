/*
 * Converts an optional SizeSpec into a MeasureSpec, measures it against a style, and clamps
 * negative results to 0.
 */
package app.ui;

import com.bytedance.android.livesdk.model.MeasureSpec;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.bytedance.android.livesdk.model.SizeSpec;

/**
 * Resolves a SizeSpec to a non-negative pixel size for the given style.
 */
public final class SizeSpecResolver {

    public static final int resolveSize(SizeSpec sizeSpec, RichTextStyle style) {
        // A null sizeSpec sends a null spec to the resolver.
        MeasureSpec spec = null;
        if (sizeSpec != null) {
            int mt = sizeSpec.mode;
            spec = MeasureSpecFactory.createMeasureSpec(sizeSpec.value, mt);
        }
        int measured = DecorationSizeResolverKt.resolveMeasuredPx(spec, style, 0.0f, 0);
        // Example: a measured -5 is returned as 0, while 12 stays 12.
        if (measured < 0) {
            return 0;
        }
        return measured;
    }
}
