/*
 * Karaoke event reporting a new dialog type, compared, hashed and printed by that single int
 * field.
 */
package app.ui;

public final class KaraokeDialogTypeChangeState extends KaraokeEvent {
    public final int dialogType;

    public KaraokeDialogTypeChangeState(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KaraokeDialogTypeChangeState)) return false;
        return this.dialogType == ((KaraokeDialogTypeChangeState) other).dialogType;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, so type 3 hashes to 3, which keeps it consistent with
        // equals.
        return this.dialogType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("KaraokeDialogTypeChangeState(dialogType=");
        sb.append(this.dialogType);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
