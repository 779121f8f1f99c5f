/*
 * Holds the saved state for AILiveWorkflowTrackKt.getUploadedFileSizeMb: the resumed value and a
 * label, with no owner field because the target is static. invokeSuspend stores the value, sets
 * the label's sign bit and calls getUploadedFileSizeMb with a null argument and this frame,
 * returning its result unwrapped.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowTrack.kt",
        l = {61},
        m = "getUploadedFileSizeMb",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowTrackKt"
)
public final class UploadedFileSizeMbContinuation extends _03X5 {
    public Object result;
    public int label;

    public UploadedFileSizeMbContinuation(_03X3<? super UploadedFileSizeMbContinuation> continuation) {
        super((_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowTrackKt@d1f5.getUploadedFileSizeMb$1");
        this.result = result;
        // Marks the frame before the call while leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        final Object uploadedFileSizeMb = AILiveWorkflowTrackKt.getUploadedFileSizeMb(null, this);
        TraceLogger.exit("AILiveWorkflowTrackKt@d1f5.getUploadedFileSizeMb$1");
        return uploadedFileSizeMb;
    }
}
