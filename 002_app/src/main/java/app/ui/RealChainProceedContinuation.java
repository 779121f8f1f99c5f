/*
 * Holds the suspended state of RealChain.proceed. The chain, current interceptor and index fields
 * carry the in-progress step across a suspension. On resumption, invokeSuspend stores the value
 * and re-enters proceed with this object and a null request, and TraceLogger.begin and end bracket
 * the call.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.album.nextstep.AlbumNextStepComponent$RealChain",
        f = "AlbumNextStepComponent.kt",
        l = {195},
        m = "proceed"
)
public final class RealChainProceedContinuation extends ContinuationImpl {
    public RealChain chain;
    public ChainInterceptor interceptor;
    public long index;
    public Object result;
    public int label;
    public final RealChain owner;

    public RealChainProceedContinuation(
            RealChain owner,
            Continuation<? super RealChainProceedContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(
            Object value) {
        TraceLogger.begin(
                "AlbumNextStepComponent$RealChain@98d8.proceed$1");
        this.result = value;
        // Setting the top bit of label marks a resumed call, so proceed restores its step from
        // these fields.
        this.label |= 0x80000000;
        Object object = this.owner.proceed((NextStepRequest) null, this);
        TraceLogger.end(
                "AlbumNextStepComponent$RealChain@98d8.proceed$1");
        return object;
    }
}
