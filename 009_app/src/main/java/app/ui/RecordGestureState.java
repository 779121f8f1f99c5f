/*
 * Immutable value holding whether the record gesture is enabled; equality, hash code and text form
 * depend only on that flag, so two states with the same flag compare equal.
 */
package app.ui;

public final class RecordGestureState implements ViewState {
    public final boolean enableGesture;

    /**
     * The no-argument constructor enables the gesture.
     */
    public RecordGestureState() {
        this(true);
    }

    public RecordGestureState(boolean z) {
        this.enableGesture = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RecordGestureState) && this.enableGesture == ((RecordGestureState) other).enableGesture;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashOf(this.enableGesture);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("RecordGestureState(enableGesture=").append(this.enableGesture).append(')'));
    }
}
