/*
 * Reads each value passed to emit as a Number and sets its long value as the indicator's duration.
 * A null value throws NullPointerException and any other non-Number value throws
 * ClassCastException.
 */
package app.ui;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class DurationCollector<T> implements _03Fx {
    public final IndicatorView animator;

    public DurationCollector(IndicatorView animator) {
        this.animator = animator;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        long duration = ((Number) value).longValue();
        animator.setDuration(duration);
        return Unit.INSTANCE;
    }
}
