/*
 * Builds a placeholder drawable for an image view and sets it as the view's image, stretched to
 * fit. The drawable is a rounded rectangle tinted from the theme, with a 32 dp bag icon centered
 * on top. The background color is resolved from a theme attribute with a fixed fallback, and the
 * corner radius comes from a dimension resource.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;

import online.lihon.tiktok.R;

// Shows a rounded background with a centered bag icon on an image view.
public final class ImageViewStyler {
    /**
     * Passed to setShape; 0 is GradientDrawable.RECTANGLE.
     */
    public static final int DEFAULT_STYLE = 0;

    public static void applyPlaceholderStyle(ImageView imageView) {
        Context context = imageView.getContext();
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(DEFAULT_STYLE);

        TypedValue backgroundColorValue = new TypedValue();
        int backgroundColor;
        // If the theme lacks the attribute, a fixed color constant is used. Types 28 to 31 are
        // TypedValue's inline color types, whose data is the color itself. Any other type is read
        // as a color resource reference.
        if (!context.getTheme().resolveAttribute(R.attr.a0p, backgroundColorValue, true)) {
            backgroundColor = -1118482;
        } else if (backgroundColorValue.type >= 28 && backgroundColorValue.type <= 31) {
            backgroundColor = backgroundColorValue.data;
        } else {
            backgroundColor = context.getColor(backgroundColorValue.resourceId);
        }
        backgroundDrawable.setColor(backgroundColor);
        // getDimension returns the radius already converted to pixels.
        backgroundDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.b7));

        TuxIconDrawable iconDrawable = new TuxIconDrawable(context, R.raw.icon_bag_fill);
        // Both icon dimensions are set from 32 dp converted to pixels.
        iconDrawable.LJII(DimenUtils.toPx(DpConverter.dp(32)));
        iconDrawable.LJ(DimenUtils.toPx(DpConverter.dp(32)));
        iconDrawable.LJI(R.attr.a0q, context);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, iconDrawable});
        // Layer 1 is the icon. Gravity 17 (Gravity.CENTER) centers it at its own size instead of
        // stretching it over the background.
        layerDrawable.setLayerGravity(1, 17);

        imageView.setImageDrawable(layerDrawable);
        // FIT_XY scales the layered drawable to the view's full bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
