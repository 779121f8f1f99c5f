/*
 * Immutable route result for the flow without a normal-post flag; otherwise it mirrors the photo
 * variant, and copy rebuilds one from a source field by field.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

public final class AiLiveRouteResult {
    public final AiLiveRouteTarget targetPage;
    public final boolean isFromCrashRestoreDraft;
    public final AwemeDraft draft;
    public final String awemeId;
    public final boolean differentDevice;

    /**
     * The int is never read; this always gives the middle page, false flags and null draft and id.
     */
    public AiLiveRouteResult(int defaultsMask) {
        this(AiLiveRouteTarget.MIDDLE_PAGE, false, null, null, false);
    }

    public AiLiveRouteResult(AiLiveRouteTarget targetPage, boolean isFromCrash, AwemeDraft draft, String awemeId, boolean differentDevice) {
        this.targetPage = targetPage;
        this.isFromCrashRestoreDraft = isFromCrash;
        this.draft = draft;
        this.awemeId = awemeId;
        this.differentDevice = differentDevice;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 keep the source's page, crash flag, draft, id and device flag, and
     * clear bits take the arguments; mask 31 copies every field from the source.
     */
    public static AiLiveRouteResult copy(AiLiveRouteResult src, AiLiveRouteTarget kind, boolean isFromCrash, AwemeDraft draft, String awemeId, boolean differentDevice, int mask) {
        return new AiLiveRouteResult(
            (mask & 1) != 0 ? src.targetPage : kind,
            (mask & 2) != 0 ? src.isFromCrashRestoreDraft : isFromCrash,
            (mask & 4) != 0 ? src.draft : draft,
            (mask & 8) != 0 ? src.awemeId : awemeId,
            (mask & 16) != 0 ? src.differentDevice : differentDevice);
    }

    public AiLiveRouteResult() {
        this(0);
    }
}
