/*
 * Mutable holder of a draft's publish status, the draft itself, a list of item strings, and an
 * optional note and task id.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

/**
 * Publish state with draft and status.
 */
public final class DraftPublishInfo {
    public final DraftStatus status;
    public final AwemeDraft draft;
    public final List<String> items;
    public String note;
    public String taskId;

    /**
     * Bits of i select defaults: 1 forces PROCESSING status, 2 a null draft, 4 an empty list; for
     * example i = 5 keeps only the given draft.
     */
    public DraftPublishInfo(DraftStatus status, AwemeDraft draft, List list, int i) {
        this.status = (i & 1) == 0 ? status : DraftStatus.PROCESSING;
        this.draft = (i & 2) == 0 ? draft : null;
        this.items = (i & 4) == 0 ? list : EmptyList.INSTANCE;
        this.note = null;
        this.taskId = null;
    }

    /**
     * Mask 31 sets all three bits, so every argument is replaced by its default.
     */
    public DraftPublishInfo() {
        this(null, null, null, 31);
    }
}
