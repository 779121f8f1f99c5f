/*
 * Stores the suspended state of captureDefaultAnswerFallback on the capture object. On resume it
 * saves the value, flags the label and re-invokes that method with itself as the continuation,
 * wrapped in a named trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.multiconversation.share.TakoShareOffscreenCellCapture", f = "TakoShareOffscreenCellCapture.kt", l = 226, m = "captureDefaultAnswerFallback")
public final class CaptureDefaultAnswerFallbackContinuation extends _03X5 {
    /**
     * The index, answer cell and bitmap slots belong to the suspend method; only result and label
     * are assigned in this class.
     */
    public int startIndex;
    public int index;
    public Object answerCell;
    public Object bitmap;
    public Object result;
    public int label;
    public final TakoShareOffscreenCellCapture capture;

    public CaptureDefaultAnswerFallbackContinuation(TakoShareOffscreenCellCapture capture, _03X3<? super CaptureDefaultAnswerFallbackContinuation> continuation) {
        super((_03X3) continuation);
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TakoShareOffscreenCellCapture@35dc.captureDefaultAnswerFallback$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Both regular parameters receive null, and the method's return value passes straight
        // through.
        Object outcome = this.capture.captureDefaultAnswerFallback(null, null, this);
        TraceLogger.endSection("TakoShareOffscreenCellCapture@35dc.captureDefaultAnswerFallback$1");
        return outcome;
    }
}
