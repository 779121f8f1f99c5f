/*
 * Holds the saved state for AILiveWorkflowTrackKt.getUploadedMimeType: the resumed value and a
 * label, with no owner because the target is static. invokeSuspend stores the value, sets the
 * label's sign bit and calls getUploadedMimeType with a null argument and this frame, returning
 * whatever it gives.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowTrack.kt",
        l = {54},
        m = "getUploadedMimeType",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowTrackKt"
)
public final class UploadedMimeTypeContinuation extends _03X5 {
    public Object result;
    public int label;

    public UploadedMimeTypeContinuation(_03X3<? super UploadedMimeTypeContinuation> continuation) {
        super((_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowTrackKt@d1f5.getUploadedMimeType$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The return value is passed back without wrapping, whatever its type.
        final Object uploadedMimeType = AILiveWorkflowTrackKt.getUploadedMimeType(null, this);
        TraceLogger.exit("AILiveWorkflowTrackKt@d1f5.getUploadedMimeType$1");
        return uploadedMimeType;
    }
}
