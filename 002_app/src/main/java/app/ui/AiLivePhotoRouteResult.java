/*
 * Immutable record of where a photo launch should go, with draft-restore details. Instances come
 * from the full constructor, the two default constructors, or copy, which builds a new one from a
 * source field by field.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

public final class AiLivePhotoRouteResult {
    public final AiLiveTargetPage targetPage;
    public final boolean isFromCrashRestoreDraft;
    public final AwemeDraft draft;
    public final String awemeId;
    public final boolean differentDevice;
    public final boolean normalPost;

    /**
     * The int is never read; the result is always the middle page with all three flags false and
     * draft and id null.
     */
    public AiLivePhotoRouteResult(int defaultsMask) {
        this(AiLiveTargetPage.MIDDLE_PAGE, false, null, null, false, false);
    }

    public AiLivePhotoRouteResult(AiLiveTargetPage targetPage, boolean isFromCrash, AwemeDraft draft, String awemeId, boolean differentDevice, boolean normalPost) {
        this.targetPage = targetPage;
        this.isFromCrashRestoreDraft = isFromCrash;
        this.draft = draft;
        this.awemeId = awemeId;
        this.differentDevice = differentDevice;
        this.normalPost = normalPost;
    }

    /**
     * Each set mask bit keeps that source field and a clear bit takes the argument: 1 page, 2
     * crash flag, 4 draft, 8 id, 16 device flag, 32 normal post; so mask 9 keeps the source page
     * and id.
     */
    public static AiLivePhotoRouteResult copy(AiLivePhotoRouteResult src, AiLiveTargetPage kind, boolean isFromCrash, AwemeDraft draft, String awemeId, boolean differentDevice, boolean normalPost, int mask) {
        return new AiLivePhotoRouteResult(
            (mask & 1) != 0 ? src.targetPage : kind,
            (mask & 2) != 0 ? src.isFromCrashRestoreDraft : isFromCrash,
            (mask & 4) != 0 ? src.draft : draft,
            (mask & 8) != 0 ? src.awemeId : awemeId,
            (mask & 16) != 0 ? src.differentDevice : differentDevice,
            (mask & 32) != 0 ? src.normalPost : normalPost);
    }

    public AiLivePhotoRouteResult() {
        this(0);
    }

    @Override
    public final String toString() {
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.acquire().append("AILivePhotoRouteResult(targetPage=").append(targetPage)
                .append(", isFromCrashRestoreDraft=").append(isFromCrashRestoreDraft).append(", draft=").append(draft).append(", awemeId=")
                .append(awemeId).append(", differentDevice=").append(differentDevice).append(", normalPost=").append(normalPost).append(')'));
    }
}
