/*
 * Immutable record of where the stream stood when returning from a detail page: three mode flags,
 * entry and cursor ids for the normal and compat paths, and a BackCursor. Each field is final and
 * set once in the constructor, and nothing checks the ids or whether backCursor is null.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 从详情页返回信息流时的快照。
 */
public final class BackFromDetailSnapshot {

    public final boolean isCompat;

    public final boolean isSimulate;

    public final boolean isDualStream;

    public final int entryId;

    public final int backCurrentCursorId;

    public final int compatEntryId;

    public final int compatConsumeId;

    public final BackCursor backCursor;

    public BackFromDetailSnapshot(
            boolean isCompat,
            boolean isSimulate,
            boolean isDualStream,
            int entryId,
            int backCurrentCursorId,
            int compatEntryId,
            int compatConsumeId,
            BackCursor backCursor
    ) {
        this.isCompat = isCompat;
        this.isSimulate = isSimulate;
        this.isDualStream = isDualStream;
        this.entryId = entryId;
        this.backCurrentCursorId = backCurrentCursorId;
        this.compatEntryId = compatEntryId;
        this.compatConsumeId = compatConsumeId;
        this.backCursor = backCursor;
    }

    @NonNull
    @Override
    public String toString() {
        // The label printed here is BackFromDetailStreamRootSnapshot, not the class name, so
        // search logs for that string when tracing these snapshots.
        return "BackFromDetailStreamRootSnapshot(" +
                "isCompat=" + isCompat +
                ", isSimulate=" + isSimulate +
                ", isDualStream=" + isDualStream +
                ", entryId=" + entryId +
                ", backCurrentCursorId=" + backCurrentCursorId +
                ", compatEntryId=" + compatEntryId +
                ", compatConsumeId=" + compatConsumeId +
                ", backCursor=" + backCursor +
                ')';
    }
}
