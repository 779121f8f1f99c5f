/*
 * Publish state for a draft, holding status, draft and item list, plus a note and task id left
 * null for later assignment; DraftPublishAction carries it into the publish coroutine.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

public final class DraftPublishState {
    public final DraftStatus status;
    public final AwemeDraft draft;
    public final List<String> items;
    public String note;
    public String taskId;

    /**
     * Defaults are applied to the parameters before the fields are set: bit 1 gives PROCESSING,
     * bit 2 a null draft, bit 4 an empty list; i = 3 keeps only the passed list.
     */
    public DraftPublishState(DraftStatus status, AwemeDraft draft, List list, int i) {
        if ((i & 1) != 0) {
            status = DraftStatus.PROCESSING;
        }
        list = ((i & 4) != 0) ? EmptyList.INSTANCE : list;
        AwemeDraft awemeDraft = (i & 2) != 0 ? null : draft;
        this.status = status;
        this.draft = awemeDraft;
        this.items = list;
        this.note = null;
        this.taskId = null;
    }

    public DraftPublishState() {
        // With 31 all three defaults apply.
        this(null, null, null, 31);
    }
}
