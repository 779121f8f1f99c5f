/*
 * Immutable view model state for the duet button that holds a single int count, with equals,
 * hashCode and toString all based on cnt.
 */
package app.ui;

public final class VideoDuetButtonState implements ViewModelState {
    public final int cnt;

    public VideoDuetButtonState(int i) {
        this.cnt = -1;
    }

    public VideoDuetButtonState() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDuetButtonState)) {
            return false;
        }
        VideoDuetButtonState videoDuetButtonState = (VideoDuetButtonState) obj;
        // Equality compares only cnt, and hashCode returns cnt directly, so equal states always
        // hash alike.
        if (this.cnt == videoDuetButtonState.cnt) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.cnt;
    }

    public final String toString() {
        // The text has the form VideoDuetButtonState(cnt=<value>).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("VideoDuetButtonState(cnt=").append(this.cnt).append(')'));
    }
}
