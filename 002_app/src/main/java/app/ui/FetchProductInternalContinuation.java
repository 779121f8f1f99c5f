/*
 * Resumption object for UcpRealDataSource.fetchProductInternalYxL6bBk: invokeSuspend saves the
 * resumed value, marks the sign bit of label and calls that method again with null arguments,
 * false and itself as continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.ucp.UcpRealDataSource", f = "UcpRealDataSource.kt", l = {137}, m = "fetchProductInternal-yxL6bBk")
public final class FetchProductInternalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UcpRealDataSource dataSource;

    public FetchProductInternalContinuation(UcpRealDataSource ucpRealDataSource, Continuation<? super FetchProductInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.dataSource = ucpRealDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UcpRealDataSource@7c39.fetchProductInternal$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchProductInternalYxL6bBk = this.dataSource.fetchProductInternalYxL6bBk(null, null, null, false, this);
        // When the call returns the suspension marker, the trace is closed and the marker is
        // returned so the caller suspends; otherwise the result is boxed with Result2.box_impl,
        // and the trace is closed on that path as well.
        if (objFetchProductInternalYxL6bBk == CoroutineIntrinsics.coroutineSuspended()) {
            TraceLogger.end("UcpRealDataSource@7c39.fetchProductInternal$1");
            return objFetchProductInternalYxL6bBk;
        }
        Result2 resultBox_impl = Result2.box_impl(objFetchProductInternalYxL6bBk);
        TraceLogger.end("UcpRealDataSource@7c39.fetchProductInternal$1");
        return resultBox_impl;
    }
}
