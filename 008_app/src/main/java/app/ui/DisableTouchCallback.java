/*
 * Five-argument callback that makes the given duration edit field untouchable through
 * setTouchable(false), whatever indices and element type come with it.
 */
package app.ui;

import kotlin.Unit;

public final class DisableTouchCallback extends LambdaBase implements Function5<Integer, Integer, Integer, DurationEditText, ElementType, Unit> {
    public DisableTouchCallback() {
        super(5);
    }

    @Override
    public final Object invoke(Object operatorIndex, Object triggerIndex, Object position, Object durationEditText, Object elementType) {
        ((Number) operatorIndex).intValue();
        ((Number) triggerIndex).intValue();
        ((Number) position).intValue();
        ((DurationEditText) durationEditText).setTouchable(false);
        return Unit.INSTANCE;
    }
}
