/*
 * Holds the saved state for AIPortraitAlbumContentServiceImpl.fetchCloudAssets: a long slot, the
 * resumed value, a label and the repository. invokeSuspend stores the value, sets the label's sign
 * bit and calls fetchCloudAssets with zero arguments and this frame. A reply equal to the
 * _03Y4.LJFF() sentinel is passed back as it is; any other reply is wrapped with _02rB.box_impl.
 */
package app.ui;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(
        f = "AIPortraitAlbumContentServiceImpl.kt",
        l = {38},
        m = "fetchCloudAssets-0E7RQCE",
        c = "com.ss.android.ugc.aweme.portrait.repository.AIPortraitAlbumContentServiceImpl"
)
public final class FetchCloudAssetsContinuation extends _03X5 {
    // Long slot that fetchCloudAssets saves and restores through this frame.
    public long J$0;
    public Object result;
    public int label;
    public final AIPortraitAlbumContentServiceImpl repository;

    public FetchCloudAssetsContinuation(AIPortraitAlbumContentServiceImpl repository, _03X3<? super FetchCloudAssetsContinuation> continuation) {
        super((_03X3) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AIPortraitAlbumContentServiceImpl@561e.fetchCloudAssets$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // 0 and 0L are placeholders; the real inputs come from this frame.
        final Object fetchCloudAssets = this.repository.fetchCloudAssets(0, 0L, this);
        // The comparison is by identity, so only that exact sentinel object skips the wrapping.
        if (fetchCloudAssets == _03Y4.LJFF()) {
            TraceLogger.exit("AIPortraitAlbumContentServiceImpl@561e.fetchCloudAssets$1");
            return fetchCloudAssets;
        }
        // Wraps the plain reply; exit is logged on this path too, so every return is paired with
        // the enter call.
        final _02rB box = _02rB.box_impl(fetchCloudAssets);
        TraceLogger.exit("AIPortraitAlbumContentServiceImpl@561e.fetchCloudAssets$1");
        return box;
    }
}
