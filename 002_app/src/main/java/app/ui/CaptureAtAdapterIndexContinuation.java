/*
 * Keeps the suspended state of the capture object's captureAtAdapterIndex call. On resume it
 * records the result, flags the label and re-enters that method with itself as the continuation,
 * inside a named trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.multiconversation.share.TakoShareOffscreenCellCapture", f = "TakoShareOffscreenCellCapture.kt", l = {159, 160, 162}, m = "captureAtAdapterIndex")
public final class CaptureAtAdapterIndexContinuation extends _03X5 {
    // Public slots for the suspend method to read and write; this class itself assigns only result
    // and label.
    public Object captured;
    public Object result;
    public int label;
    public final TakoShareOffscreenCellCapture capture;

    public CaptureAtAdapterIndexContinuation(TakoShareOffscreenCellCapture capture, _03X3<? super CaptureAtAdapterIndexContinuation> continuation) {
        super((_03X3) continuation);
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TakoShareOffscreenCellCapture@35dc.captureAtAdapterIndex$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null and 0 for the regular parameters and returns whatever the call returns.
        Object outcome = this.capture.captureAtAdapterIndex(null, 0, this);
        TraceLogger.endSection("TakoShareOffscreenCellCapture@35dc.captureAtAdapterIndex$1");
        return outcome;
    }
}
