/*
 * Immutable save-local toolbar state holding a progress value and a show flag, defaulting to 0 and
 * hidden. Equality, hashing and the string form all use both fields.
 */
package app.ui;

public final class ToolbarSaveLocalState implements ComponentParams<ToggleOption> {
    public final int progress;
    public final boolean showProgress;

    public ToolbarSaveLocalState() {
        this(0, false);
    }

    public ToolbarSaveLocalState(int progress, boolean showProgress) {
        this.progress = progress;
        this.showProgress = showProgress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolbarSaveLocalState)) {
            return false;
        }
        ToolbarSaveLocalState other = (ToolbarSaveLocalState) o;
        // Progress is compared first; the flag settles equality only when the progress values
        // match.
        if (progress != other.progress) {
            return false;
        }
        return showProgress == other.showProgress;
    }

    @Override
    public final int hashCode() {
        // A progress of 10 contributes 310, which is added to booleanHash of the flag.
        return ViewUtils.booleanHash(showProgress) + (progress * 31);
    }

    @Override
    public final String toString() {
        // Yields, for example, ToolbarSaveLocalState(progress=40, showProgress=true).
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                .append("ToolbarSaveLocalState(progress=")
                .append(progress)
                .append(", showProgress=")
                .append(showProgress)
                .append(')'));
    }
}
