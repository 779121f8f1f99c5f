/*
 * Result of a draft restore: the restore status plus the edit model, which may be null and is
 * checked by the success handlers before use.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class DraftRestoreInfo {
    public final DraftRestoreResult restoreResult;
    public final VideoPublishEditModel model;

    public DraftRestoreInfo(DraftRestoreResult result, VideoPublishEditModel model) {
        this.restoreResult = result;
        this.model = model;
    }
}
