/*
 * Continuation for the capture object's captureCellBitmapReady call. Each resume saves the value
 * it was given, sets the resumed flag on the label and invokes that method once more with itself
 * as the continuation, under a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.multiconversation.share.TakoShareOffscreenCellCapture", f = "TakoShareOffscreenCellCapture.kt", l = 328, m = "captureCellBitmapReady")
public final class CaptureCellBitmapReadyContinuation extends _03X5 {
    /**
     * The cell, card ability and view fields are set and read only by the suspend method; this
     * class writes just result and label.
     */
    public Object cell;
    public TakoCardAbility cardAbility;
    public Object view;
    public Object result;
    public int label;
    public final TakoShareOffscreenCellCapture capture;

    public CaptureCellBitmapReadyContinuation(TakoShareOffscreenCellCapture capture, _03X3<? super CaptureCellBitmapReadyContinuation> continuation) {
        super((_03X3) continuation);
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TakoShareOffscreenCellCapture@35dc.captureCellBitmapReady$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Calls with null and false as the regular arguments and returns the result as is.
        Object outcome = this.capture.captureCellBitmapReady(null, false, this);
        TraceLogger.endSection("TakoShareOffscreenCellCapture@35dc.captureCellBitmapReady$1");
        return outcome;
    }
}
