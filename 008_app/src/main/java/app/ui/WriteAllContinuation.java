/*
 * Continuation for AIC2PAMetadataTask.writeAll. Each resumption stores the result, sets the high
 * bit of label and re-enters writeAll with null and itself, returning that call's value between
 * begin and end trace markers.
 */
package app.ui;

import X._02y1;
import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.pipeline.task.AIC2PAMetadataTask", f = "AIC2PAMetadataTask.kt", l = 41, m = "writeAll")
public final class WriteAllContinuation extends _03X5 {
    /**
     * item, source, sourceRef, pathRef, nameRef and state are neither read nor written in this
     * class.
     */
    public Object item;
    public Object source;
    public _02y2 sourceRef;
    public _02y1 pathRef;
    public _02y1 nameRef;
    public Object state;
    public Object result;
    public int label;
    public final AIC2PAMetadataTask writer;

    /**
     * writer is the task whose writeAll is re-entered; completion goes to the superclass.
     */
    public WriteAllContinuation(AIC2PAMetadataTask writer, _03X3<? super WriteAllContinuation> completion) {
        super((_03X3) completion);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("AIC2PAMetadataTask@bd62.writeAll$1");
        this.result = result;
        // flags the call as a resumption of this continuation
        this.label |= 0x80000000;
        Object suspended = this.writer.writeAll(null, this);
        TraceLogger.endTrace("AIC2PAMetadataTask@bd62.writeAll$1");
        return suspended;
    }
}
