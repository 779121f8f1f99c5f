package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resets the target to type 0 with zeroed geometry and sets its alpha from a percentage.
 */
public final class ScalePercentResetAction extends LambdaBase implements Function1<ColorBackgroundTarget, Unit> {
    public final float scalePercent;

    public ScalePercentResetAction(final float percent) {
        super(1);
        scalePercent = percent;
    }

    /**
     * Zeroes every geometry field, so no earlier values survive the reset.
     */
    @Override
    public final Unit invoke(final ColorBackgroundTarget target) {
        target.type = 0;
        target.startX = 0.0f;
        target.startY = 0.0f;
        target.endX = 0.0f;
        target.endY = 0.0f;
        target.radius = 0.0f;
        // Percent becomes a 0 to 1 alpha, e.g. 50 gives 0.5. The value is not clamped, so 150
        // gives 1.5.
        target.alpha = scalePercent / 100.0f;
        return Unit.INSTANCE;
    }
}
