/*
 * Supplies a new top-to-bottom GradientDrawable whose two stops are both
 * ColorConstants.backgroundColor, so it fills with one solid color.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.functions.Function0;

public final class TopBottomGradientFactory extends LambdaBase implements Function0 {
    public TopBottomGradientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LazyValue color = ColorConstants.backgroundColor;
        // Each call returns a new drawable, so callers do not share drawable state.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{((Number) color.getValue()).intValue(), ((Number) color.getValue()).intValue()});
    }
}
