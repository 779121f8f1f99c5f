/*
 * Value event holding one int play state, compared and hashed by that state alone.
 * AdNodeVisibilityListener sends 0 when the node hides and 1 when it shows.
 */
package app.ui;

public final class MultiContentVideoState extends BaseEvent3 {
    public final int playState;

    public MultiContentVideoState(int playState) {
        this.playState = playState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentVideoState)) {
            return false;
        }
        if (this.playState != ((MultiContentVideoState) obj).playState) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.playState;
    }

    @Override
    public final String toString() {
        // Prints a state like MultiContentVideoState(playState=1).
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("MultiContentVideoState(playState=").append(this.playState).append(')'));
    }
}
