/*
 * An evaluator that returns the same stored int for every animation fraction.
 */
package app.ui;

public final class FixedIntValue<T> implements IntEvaluator {
    public final int value;

    public FixedIntValue(int value) {
        this.value = value;
    }

    public Object evaluate(AnimationFraction fraction) {
        return this.value;
    }
}
