/*
 * Immutable countdown event holding the seconds left, with value equality, so two ticks with the
 * same count compare equal and hash alike.
 */
package app.ui;

public final class CountdownTick implements CountdownEvent {
    public final int remainingSeconds;

    public CountdownTick(int i) {
        this.remainingSeconds = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountdownTick)) {
            return false;
        }
        return this.remainingSeconds == ((CountdownTick) obj).remainingSeconds;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.remainingSeconds);
    }

    @Override
    public final String toString() {
        // Builds the text with a pooled builder, so 5 gives CountdownTick(remainingSeconds=5);
        // release yields the string that is returned.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("CountdownTick(remainingSeconds=").append(this.remainingSeconds).append(')'));
    }
}
