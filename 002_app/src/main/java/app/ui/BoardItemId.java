/*
 * Value key that identifies a board item by its long id. Two keys are equal exactly when their ids
 * match, and the hash comes from ViewUtils.hashLong, so equal keys hash alike.
 */
package app.ui;

public final class BoardItemId implements BoardKey {
    public final long boardItemId;

    public BoardItemId(long j) {
        this.boardItemId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardItemId)) {
            return false;
        }
        BoardItemId boardItemId2 = (BoardItemId) obj;
        return this.boardItemId == boardItemId2.boardItemId;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashLong(this.boardItemId);
    }

    @Override
    public final String toString() {
        long j = this.boardItemId;
        // Renders as, for example, BoardItemId(id=42).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BoardItemId(id=").append(j).append(')'));
    }
}
