/*
 * Immutable UiState holding an integer generation progress, with value equality based only on that
 * progress.
 */
package app.ui;

public final class GeneratingState4 extends UiState {
    public final int progress;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneratingState4)) {
            return false;
        }
        return this.progress == ((GeneratingState4) obj).progress;
    }

    public int hashCode() {
        // The hash is the progress value itself, which stays consistent with equals because equals
        // also compares only progress.
        return this.progress;
    }

    public String toString() {
        // Builds text such as Generating(progress=42) in a pooled StringBuilder, and release hands
        // back the finished string.
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("Generating(progress=");
        sb.append(this.progress);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    public GeneratingState4(int progress2) {
        this.progress = progress2;
    }
}
