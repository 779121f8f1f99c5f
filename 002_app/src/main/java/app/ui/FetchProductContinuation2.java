/*
 * Resumption object for UcpRealDataSource.fetchProductBWLJW6A; invokeSuspend keeps the resumed
 * value in result, then re-invokes that method with three null arguments and this object as its
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.ucp.UcpRealDataSource", f = "UcpRealDataSource.kt", l = {88}, m = "fetchProduct-BWLJW6A")
public final class FetchProductContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UcpRealDataSource dataSource;

    public FetchProductContinuation2(UcpRealDataSource ucpRealDataSource, Continuation<? super FetchProductContinuation2> continuation) {
        super((Continuation) continuation);
        this.dataSource = ucpRealDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace label ends in $3, unlike FetchProductByIdContinuation's $1, so the two
        // fetchProduct paths stay apart in traces.
        TraceLogger.begin("UcpRealDataSource@7c39.fetchProduct$3");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchProductBWLJW6A = this.dataSource.fetchProductBWLJW6A(null, null, null, this);
        // The suspension marker returns as is; other values come back boxed by Result2.
        if (objFetchProductBWLJW6A == CoroutineIntrinsics.coroutineSuspended()) {
            TraceLogger.end("UcpRealDataSource@7c39.fetchProduct$3");
            return objFetchProductBWLJW6A;
        }
        Result2 resultBox_impl = Result2.box_impl(objFetchProductBWLJW6A);
        TraceLogger.end("UcpRealDataSource@7c39.fetchProduct$3");
        return resultBox_impl;
    }
}
