/*
 * Parameter bundle for a draft: a status, an optional AwemeDraft and a tag list, filled in by a
 * bitmask-driven constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

public final class DraftParams {
    public final DraftStatus status;
    public final AwemeDraft draft;
    public final List<String> tags;

    public DraftParams() {
        // Mask 31 sets bits 1, 2 and 4, giving status PROCESSING, a null draft and EmptyList tags.
        this(null, null, 31);
    }

    // Bits of i pick defaults: 1 for status, 2 for draft, 4 for tags.
    public DraftParams(DraftStatus status, AwemeDraft draft, int i) {
        DraftStatus status1 = (i & 1) != 0 ? DraftStatus.PROCESSING : status;
        EmptyList tags1 = (i & 4) != 0 ? EmptyList.INSTANCE : null;
        AwemeDraft draft1 = (i & 2) != 0 ? null : draft;
        this.status = status1;
        this.draft = draft1;
        this.tags = tags1;
    }
}
