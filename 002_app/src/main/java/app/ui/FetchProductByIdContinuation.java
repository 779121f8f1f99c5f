/*
 * Resumption object for UcpRealDataSource.fetchProduct0E7RQCE: on resume it saves the value in
 * result and calls that method again with two null arguments and itself as continuation, tracing
 * the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.ucp.UcpRealDataSource", f = "UcpRealDataSource.kt", l = {80}, m = "fetchProduct-0E7RQCE")
public final class FetchProductByIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UcpRealDataSource dataSource;

    public FetchProductByIdContinuation(UcpRealDataSource ucpRealDataSource, Continuation<? super FetchProductByIdContinuation> continuation) {
        super((Continuation) continuation);
        this.dataSource = ucpRealDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UcpRealDataSource@7c39.fetchProduct$1");
        this.result = obj;
        // Only the sign bit of label is set here; the other bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object objFetchProduct = this.dataSource.fetchProduct0E7RQCE(null, null, this);
        // A suspension marker is passed up as is; a finished value is boxed in Result2 before
        // returning.
        if (objFetchProduct == CoroutineIntrinsics.coroutineSuspended()) {
            TraceLogger.end("UcpRealDataSource@7c39.fetchProduct$1");
            return objFetchProduct;
        }
        Result2 resultBox_impl = Result2.box_impl(objFetchProduct);
        TraceLogger.end("UcpRealDataSource@7c39.fetchProduct$1");
        return resultBox_impl;
    }
}
