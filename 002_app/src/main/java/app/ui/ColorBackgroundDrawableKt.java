/*
 * Builds the rounded, filled background drawable for a colour background, resolving its corner
 * radius and optional padding against the text style. When any padding side is nonzero, the
 * rectangle is wrapped in a PaddingFreeInsetDrawable that insets it by the resolved pixel amounts;
 * otherwise the bare GradientDrawable is returned.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.MeasureSpec;
import com.bytedance.android.livesdk.model.RichTextStyle;

public final class ColorBackgroundDrawableKt {
    public static final Drawable createBackgroundDrawable(ColorBackground colorBackground, RichTextStyle richTextStyle) {
        int colorSafe = 0;
        try {
            colorSafe = Color.parseColor(colorBackground.color);
        } catch (Exception e) {
            // an unparsable color falls back to transparent
        }
        MeasureSpec measureSpec = colorBackground.radiusV2;
        // radiusV2 wins when it is present and nonzero; otherwise the legacy radius is wrapped
        // with mode 2, so a radius of 8 with no radiusV2 becomes 8dp converted to pixels.
        float resolveMeasuredPxFloat = (measureSpec == null || measureSpec.value == 0.0f) ? DecorationSizeResolverKt.resolveMeasuredPxFloat(MeasureSpecFactory.createMeasureSpec(colorBackground.radius, 2), richTextStyle) : DecorationSizeResolverKt.resolveMeasuredPxFloat(measureSpec, richTextStyle);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(resolveMeasuredPxFloat);
        gradientDrawable.setColor(colorSafe);
        EdgeInsets edgeInsets = colorBackground.padding;
        if (edgeInsets != null) {
            // Only an exact zero on all four sides counts as no padding, which avoids wrapping the
            // drawable when it would add no inset.
            boolean allZero = edgeInsets.left == 0.0f && edgeInsets.top == 0.0f && edgeInsets.right == 0.0f && edgeInsets.bottom == 0.0f;
            if (!allZero) {
                // One mode applies to every side, so mode 3 makes all four insets scale with the
                // style's font.
                int mode = edgeInsets.mode;
                int i = DecorationSizeResolverKt.resolveMeasuredPx(MeasureSpecFactory.createMeasureSpec(edgeInsets.left, mode), richTextStyle);
                int i1 = DecorationSizeResolverKt.resolveMeasuredPx(MeasureSpecFactory.createMeasureSpec(edgeInsets.top, mode), richTextStyle);
                int i2 = DecorationSizeResolverKt.resolveMeasuredPx(MeasureSpecFactory.createMeasureSpec(edgeInsets.right, mode), richTextStyle);
                int i3 = DecorationSizeResolverKt.resolveMeasuredPx(MeasureSpecFactory.createMeasureSpec(edgeInsets.bottom, mode), richTextStyle);
                return new PaddingFreeInsetDrawable(gradientDrawable, i, i1, i2, i3);
            }
        }
        return gradientDrawable;
    }
}
