/*
 * Draws a two-color linear gradient, from START_COLOR to END_COLOR, on an AnimatedView. The view
 * is reset first, then the brush is drawn with the stored corner radius converted from dp to
 * pixels as one of its parameters.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientDrawBlock extends LambdaBase implements Function1 {
    /**
     * Held in dp and converted on every invoke with the drawn view's own density.
     */
    public final float $cornerRadius;

    public GradientDrawBlock(float cornerRadius) {
        super(1);
        this.$cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        AnimatedView animatedView = (AnimatedView) scopeObject;
        animatedView.reset();
        AnimationUtil.drawBrush(animatedView, Brush.linearGradient(ListUtils.listOf(new ColorValue(ColorValue.START_COLOR), new ColorValue(ColorValue.END_COLOR)), 0.0f, ((DensityScope2) animatedView).dpToPx($cornerRadius), 8), 0L, 0L, 0.0f, null, 6, 62);
        return Unit.INSTANCE;
    }
}
