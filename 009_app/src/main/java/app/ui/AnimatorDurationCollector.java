/*
 * Takes each emitted value as a Number, turns it into a long and sets it as the held
 * IndicatorView's duration, then returns Unit.
 */
package app.ui;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class AnimatorDurationCollector<T> implements _03Fx {
    public final IndicatorView animator;

    public AnimatorDurationCollector(final IndicatorView animator) {
        this.animator = animator;
    }

    @Override
    public final Object emit(final Object value, final _03X3 continuation) {
        final long duration = ((Number)value).longValue();
        animator.setDuration(duration);
        return Unit.INSTANCE;
    }
}
