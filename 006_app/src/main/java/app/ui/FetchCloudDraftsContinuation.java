/*
 * Holds the saved state for AIPortraitAlbumContentServiceImpl.fetchCloudDrafts: a long slot, an
 * untyped slot, the resumed value, a label and the repository. invokeSuspend stores the value,
 * sets the label's top bit and calls fetchCloudDrafts with zeros and this frame. The result is
 * returned unwrapped if it is the _03Y4.LJFF() sentinel, and wrapped by _02rB.box_impl otherwise.
 */
package app.ui;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(
        f = "AIPortraitAlbumContentServiceImpl.kt",
        l = {102},
        m = "fetchCloudDrafts-0E7RQCE",
        c = "com.ss.android.ugc.aweme.portrait.repository.AIPortraitAlbumContentServiceImpl"
)
public final class FetchCloudDraftsContinuation extends _03X5 {
    // Long and untyped slots that fetchCloudDrafts fills before pausing and reads back after.
    public long J$0;
    public Object L$0;
    public Object result;
    public int label;
    public final AIPortraitAlbumContentServiceImpl repository;

    public FetchCloudDraftsContinuation(AIPortraitAlbumContentServiceImpl repository, _03X3<? super FetchCloudDraftsContinuation> continuation) {
        super((_03X3) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AIPortraitAlbumContentServiceImpl@561e.fetchCloudDrafts$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The zero arguments carry no data; this frame is the only state passed in.
        final Object fetchCloudDrafts = this.repository.fetchCloudDrafts(0, 0L, this);
        // An identity check against the sentinel; an equal but separate object would still be
        // wrapped.
        if (fetchCloudDrafts == _03Y4.LJFF()) {
            TraceLogger.exit("AIPortraitAlbumContentServiceImpl@561e.fetchCloudDrafts$1");
            return fetchCloudDrafts;
        }
        // Each of the two returns is preceded by its own exit call, keeping enter and exit paired.
        final _02rB box = _02rB.box_impl(fetchCloudDrafts);
        TraceLogger.exit("AIPortraitAlbumContentServiceImpl@561e.fetchCloudDrafts$1");
        return box;
    }
}
