/*
 * Carries the suspended state of captureByOffscreenBind on the capture object. When resumed, it
 * stores the incoming value, marks the label and calls that method again with itself as the
 * continuation, bracketed by a trace section.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.multiconversation.share.TakoShareOffscreenCellCapture", f = "TakoShareOffscreenCellCapture.kt", l = {290, 293, 295}, m = "captureByOffscreenBind")
public final class CaptureByOffscreenBindContinuation extends _03X5 {
    // Bind target, view holder, bound view, position and attempt count are left for the suspend
    // method to fill in; nothing here touches them.
    public BindTarget bindTarget;
    public RecyclerView.ViewHolder viewHolder;
    public Object boundView;
    public int position;
    public int attempt;
    public Object result;
    public int label;
    public final TakoShareOffscreenCellCapture capture;

    public CaptureByOffscreenBindContinuation(TakoShareOffscreenCellCapture capture, _03X3<? super CaptureByOffscreenBindContinuation> continuation) {
        super((_03X3) continuation);
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TakoShareOffscreenCellCapture@35dc.captureByOffscreenBind$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Regular parameters get null and 0, and the call's outcome is handed back unchanged.
        Object outcome = this.capture.captureByOffscreenBind(null, 0, this);
        TraceLogger.endSection("TakoShareOffscreenCellCapture@35dc.captureByOffscreenBind$1");
        return outcome;
    }
}
