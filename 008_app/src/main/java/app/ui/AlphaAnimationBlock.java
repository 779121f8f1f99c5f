/*
 * Fades and slides a layer by the current animation progress. Alpha is set to the progress value,
 * and the layer is offset by up to 4 dp as that value falls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaAnimationBlock extends LambdaBase implements Function1 {
    public final ProgressSource<Float, ProgressVector> $alpha$delegate;

    public AlphaAnimationBlock(ProgressSource<Float, ProgressVector> alpha) {
        super(1);
        this.$alpha$delegate = alpha;
    }

    @Override
    public final Object invoke(Object layerObject) {
        ActionBuilder actionBuilder = (ActionBuilder) layerObject;
        actionBuilder.setAlpha(((Number) $alpha$delegate.getValue()).floatValue());
        // The offset is 4 dp times (1 - alpha): at alpha 1 the layer sits in place, and at 0.25 it
        // is offset by 3 dp.
        actionBuilder.setTranslationY(((DensityScope2) actionBuilder).dpToPx(4) * (1.0f - ((Number) $alpha$delegate.getValue()).floatValue()));
        return Unit.INSTANCE;
    }
}
