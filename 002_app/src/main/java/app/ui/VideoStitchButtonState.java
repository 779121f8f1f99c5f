/*
 * Immutable view model state for the stitch button that holds a single int count, with equals,
 * hashCode and toString all derived from cnt.
 */
package app.ui;

public final class VideoStitchButtonState implements ViewModelState {
    public final int cnt;

    public VideoStitchButtonState(int i) {
        this.cnt = -1;
    }

    public VideoStitchButtonState() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoStitchButtonState)) {
            return false;
        }
        VideoStitchButtonState videoStitchButtonState = (VideoStitchButtonState) obj;
        // Only cnt is compared; because hashCode returns cnt itself, equal states share a hash
        // code.
        if (this.cnt == videoStitchButtonState.cnt) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.cnt;
    }

    public final String toString() {
        // The text has the form VideoStitchButtonState(cnt=<value>).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("VideoStitchButtonState(cnt=").append(this.cnt).append(')'));
    }
}
