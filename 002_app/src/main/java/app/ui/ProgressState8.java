/*
 * Immutable pair of a progress value and a show flag, defaulting to 0 and hidden; two instances
 * are equal only when both fields match.
 */
package app.ui;

public final class ProgressState8 {
    public final int progress;
    public final boolean showProgress;

    public ProgressState8() {
        this(0, false);
    }

    public ProgressState8(int progress, boolean showProgress) {
        this.progress = progress;
        this.showProgress = showProgress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressState8)) {
            return false;
        }
        ProgressState8 other = (ProgressState8) o;
        // Progress is compared first, and the flag decides only once the numbers agree.
        if (progress != other.progress) {
            return false;
        }
        return showProgress == other.showProgress;
    }
}
