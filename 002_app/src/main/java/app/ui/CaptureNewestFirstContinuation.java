/*
 * Continuation for captureNewestFirstWithinBudget on the capture object. A resume records the
 * value, marks the label and calls the method again with itself as the continuation, enclosed in a
 * trace section.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.multiconversation.share.TakoShareOffscreenCellCapture", f = "TakoShareOffscreenCellCapture.kt", l = 73, m = "captureNewestFirstWithinBudget")
public final class CaptureNewestFirstContinuation extends _03X5 {
    /**
     * Holds the list view, the budget, the collected bitmaps, the positions with their iterator,
     * the current bitmap and the two counters for the suspend method. This class writes none of
     * them.
     */
    public RecyclerView recyclerView;
    public CaptureBudget budget;
    public Object capturedBitmaps;
    public Object positions;
    public Object positionIterator;
    public Object currentBitmap;
    public int position;
    public int remainingBudget;
    public Object result;
    public int label;
    public final TakoShareOffscreenCellCapture capture;

    public CaptureNewestFirstContinuation(TakoShareOffscreenCellCapture capture, _03X3<? super CaptureNewestFirstContinuation> continuation) {
        super((_03X3) continuation);
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TakoShareOffscreenCellCapture@35dc.captureNewestFirstWithinBudget$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Five nulls and two zeros fill the regular parameters, and whatever the call returns is
        // returned.
        Object outcome = this.capture.captureNewestFirstWithinBudget(null, null, null, null, null, 0, 0, this);
        TraceLogger.endSection("TakoShareOffscreenCellCapture@35dc.captureNewestFirstWithinBudget$1");
        return outcome;
    }
}
