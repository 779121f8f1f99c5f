/*
 * Holds the saved state for AILiveWorkflowTrackKt.getUploadedImage: the resumed value and a label,
 * with no owner since the target is static. invokeSuspend stores the value, sets the label's top
 * bit and calls getUploadedImage with null and this frame, returning its result unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowTrack.kt",
        l = {61},
        m = "getUploadedImage",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowTrackKt"
)
public final class UploadedImageContinuation extends _03X5 {
    public Object result;
    public int label;

    public UploadedImageContinuation(_03X3<? super UploadedImageContinuation> continuation) {
        super((_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowTrackKt@d1f5.getUploadedImage$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null is a placeholder; the call works only from this frame.
        final Object uploadedImage = AILiveWorkflowTrackKt.getUploadedImage(null, this);
        TraceLogger.exit("AILiveWorkflowTrackKt@d1f5.getUploadedImage$1");
        return uploadedImage;
    }
}
