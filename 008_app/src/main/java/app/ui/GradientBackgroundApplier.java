/*
 * Styles an icon-text button with a rounded, left-to-right two-color gradient background and, when
 * it resolves, a text color that is also used as the icon tint. Every color is looked up through
 * AttrResolver against the button's own context.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientBackgroundApplier extends Lambda implements Function1<IconTextButton, Unit> {
    public GradientBackgroundApplier() {
        super(1);
    }

    @Override
    public final Unit invoke(IconTextButton button) {
        // Unresolved colors fall back to 0
        Integer startColor = AttrResolver.resolveColor(2131099692, button.getContext());
        int startColorValue = startColor != null ? startColor.intValue() : 0;
        Integer endColor = AttrResolver.resolveColor(2131099694, button.getContext());
        int endColorValue = endColor != null ? endColor.intValue() : 0;
        // A color of 0 is fully transparent, so an unresolved end fades the gradient to nothing
        // instead of raising an error.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColorValue, endColorValue});
        // Shape 0 and gradient type 0 are GradientDrawable's rectangle and linear types, and the
        // corner radius is given in pixels.
        gradientDrawable.setShape(0);
        gradientDrawable.setGradientType(0);
        gradientDrawable.setCornerRadius(200.0f);
        button.setBackground(gradientDrawable);
        Integer textColor = AttrResolver.resolveColor(2131100616, button.getContext());
        // When the text color does not resolve, both the text color and the icon tint keep their
        // previous values.
        if (textColor != null) {
            int textColorValue = textColor.intValue();
            button.setTextColor(textColorValue);
            button.setIconTintColor(textColorValue);
        }
        return Unit.INSTANCE;
    }
}
