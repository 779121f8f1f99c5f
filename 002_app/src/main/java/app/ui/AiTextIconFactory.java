/*
 * Builds an icon drawable of a given dp size: the glyph is sized to 60% of the full pixel size and
 * tinted from a theme attribute, then combined with a full-size background coloured from another
 * attribute. Returns null when no context is given.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

import online.lihon.tiktok.R;

public final class AiTextIconFactory {

    public static final int FLAGS = 0;

    public static Drawable createAiTextIcon(float sizeDp, Context context) {
        Integer primaryColor = Integer.valueOf(R.attr.e5);
        Integer backgroundColor = Integer.valueOf(R.attr.ca);
        Drawable result = null;
        TuxIconDrawable icon = null;
        if (context != null) {
            // Despite its name, padding is the glyph's width and height, not a margin; a size
            // converting to 50 px gives 30 px, and 33 px gives 19 after truncating 19.8.
            int padding = (int) (DensityUtils.toPx(DimensionUtils.fromDp(sizeDp)) * 0.6f);
            if (padding < 0) {
                padding = 0;
            }
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.iconRes = R.raw.icon_ai_text;
            if (primaryColor != null) {
                iconBuilder.tintColorAttr = primaryColor.intValue();
            }
            iconBuilder.width = padding;
            iconBuilder.height = padding;
            icon = iconBuilder.build(context);

            if (backgroundColor != null) {
                BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
                backgroundBuilder.width = DensityUtils.toPx(DimensionUtils.fromDp(sizeDp));
                backgroundBuilder.height = DensityUtils.toPx(DimensionUtils.fromDp(sizeDp));
                // Requests the largest possible corner radius so the corners round as far as the
                // builder allows.
                backgroundBuilder.cornerRadius = Float.MAX_VALUE;
                backgroundBuilder.colorAttr = backgroundColor;
                result = DrawableUtils.combine(icon, backgroundBuilder.build(context));
            } else {
                result = icon;
            }
        }
        return result;
    }
}
