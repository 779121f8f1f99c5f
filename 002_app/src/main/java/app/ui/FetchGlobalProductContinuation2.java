/*
 * Resumption object for UcpRealDataSource.fetchGlobalProductBWLJW6A: invokeSuspend stores the
 * resumed value in result and re-enters that method with null arguments and itself as the
 * continuation, inside a trace section that is closed on both return paths.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.ucp.UcpRealDataSource", f = "UcpRealDataSource.kt", l = {96}, m = "fetchGlobalProduct-BWLJW6A")
public final class FetchGlobalProductContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UcpRealDataSource dataSource;

    public FetchGlobalProductContinuation2(UcpRealDataSource ucpRealDataSource, Continuation<? super FetchGlobalProductContinuation2> continuation) {
        super((Continuation) continuation);
        this.dataSource = ucpRealDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UcpRealDataSource@7c39.fetchGlobalProduct$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit of label and leaves its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objFetchGlobalProductBWLJW6A = this.dataSource.fetchGlobalProductBWLJW6A(null, null, null, this);
        // The suspension marker goes back unchanged so the caller suspends too; any other value is
        // boxed with Result2.box_impl.
        if (objFetchGlobalProductBWLJW6A == CoroutineIntrinsics.coroutineSuspended()) {
            TraceLogger.end("UcpRealDataSource@7c39.fetchGlobalProduct$1");
            return objFetchGlobalProductBWLJW6A;
        }
        Result2 resultBox_impl = Result2.box_impl(objFetchGlobalProductBWLJW6A);
        TraceLogger.end("UcpRealDataSource@7c39.fetchGlobalProduct$1");
        return resultBox_impl;
    }
}
