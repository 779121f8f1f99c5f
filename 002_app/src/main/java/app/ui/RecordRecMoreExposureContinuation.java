/*
 * Resumes MafUserPagingSource.recordRecMoreExposure after a suspension by saving the delivered
 * value, setting the sign bit of label and calling recordRecMoreExposure with this object as
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.usercard.source.MafUserPagingSource", f = "MafUserPagingSource.kt", l = 411, m = "recordRecMoreExposure")
public final class RecordRecMoreExposureContinuation extends ContinuationImpl {
    public final MafUserPagingSource source;
    public int label;
    public Object result;

    public RecordRecMoreExposureContinuation(MafUserPagingSource source, Continuation<? super RecordRecMoreExposureContinuation> continuation) {
        this.source = source;
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MethodTracer.begin("MafUserPagingSource@b859.recordRecMoreExposure$1");
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The paging source method's return value is handed back without change.
        Object value = source.recordRecMoreExposure(null, 0, null, this);
        MethodTracer.end("MafUserPagingSource@b859.recordRecMoreExposure$1");
        return value;
    }
}
