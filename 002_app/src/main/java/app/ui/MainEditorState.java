/*
 * Value object with two flags, isFirstEntry and removeBoardItemIfExisting. It is compared and
 * hashed on both flags and prints as MainEditor(...).
 */
package app.ui;

public final class MainEditorState implements EditorOptions {
    public final boolean isFirstEntry;
    public final boolean removeBoardItemIfExisting;

    public MainEditorState() {
        // A mask of 3 sets both bits, so both flags become false whatever the first two arguments
        // are.
        this(false, false, 3);
    }

    // Each set bit of defaults makes the matching argument fall back to false
    public MainEditorState(boolean z, boolean z2, int defaults) {
        // Example: (true, true, 1) gives isFirstEntry false and removeBoardItemIfExisting true,
        // because only bit 1 is set.
        boolean z3 = (defaults & 1) != 0 ? false : z;
        boolean z4 = (defaults & 2) != 0 ? false : z2;
        this.isFirstEntry = z3;
        this.removeBoardItemIfExisting = z4;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainEditorState)) {
            return false;
        }
        MainEditorState other = (MainEditorState) obj;
        if (this.isFirstEntry != other.isFirstEntry) {
            return false;
        }
        return this.removeBoardItemIfExisting == other.removeBoardItemIfExisting;
    }

    public int hashCode() {
        // Combines the two flag hashes as the first times 31 plus the second.
        return HashUtils.hashBoolean(this.isFirstEntry) * 31 + HashUtils.hashBoolean(this.removeBoardItemIfExisting);
    }

    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("MainEditor(isFirstEntry=").append(this.isFirstEntry)
                .append(", removeBoardItemIfExisting=").append(this.removeBoardItemIfExisting).append(')'));
    }
}
