/*
 * Resumption object for UcpRealDataSource.fetchVariantBWLJW6A: it stores the resumed value in
 * result, sets the sign bit of label and re-enters that method with three null arguments and
 * itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.ucp.UcpRealDataSource", f = "UcpRealDataSource.kt", l = {157}, m = "fetchVariant-BWLJW6A")
public final class FetchVariantContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UcpRealDataSource dataSource;

    public FetchVariantContinuation2(UcpRealDataSource ucpRealDataSource, Continuation<? super FetchVariantContinuation2> continuation) {
        super((Continuation) continuation);
        this.dataSource = ucpRealDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UcpRealDataSource@7c39.fetchVariant$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchVariantBWLJW6A = this.dataSource.fetchVariantBWLJW6A(null, null, null, this);
        // A suspension marker is returned unboxed so suspension propagates; any completed value is
        // wrapped by Result2.box_impl, and both paths end the trace begun above.
        if (objFetchVariantBWLJW6A == CoroutineIntrinsics.coroutineSuspended()) {
            TraceLogger.end("UcpRealDataSource@7c39.fetchVariant$1");
            return objFetchVariantBWLJW6A;
        }
        Result2 resultBox_impl = Result2.box_impl(objFetchVariantBWLJW6A);
        TraceLogger.end("UcpRealDataSource@7c39.fetchVariant$1");
        return resultBox_impl;
    }
}
