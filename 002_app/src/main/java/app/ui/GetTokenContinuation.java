/*
 * Keeps the suspended state of TokenGenerator.getToken. Each resume stores the value in result and
 * calls tokenCache.getToken again with itself as the continuation, inside a named trace.
 */
package app.ui;

/**
 * Continuation for TokenGenerator.getToken suspend point.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.TokenGenerator", f = "TokenGenerator.kt", l = {60}, m = "getToken")
public final class GetTokenContinuation extends ContinuationImpl {
    public final UcpTokenCache tokenCache;
    public Object result;
    public int label;

    public GetTokenContinuation(UcpTokenCache tokenCache, Continuation<? super GetTokenContinuation> cont) {
        super((Continuation) cont);
        this.tokenCache = tokenCache;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        TraceLogger.beginTrace("TokenGenerator@937f.getToken$1");
        result = resumeValue;
        // 置位最高位，标记为恢复调用
        label |= Integer.MIN_VALUE;
        // The first argument is null, and the return value, a token result or the suspension
        // marker, goes back unchanged.
        Object result2 = tokenCache.getToken(null, this);
        TraceLogger.endTrace("TokenGenerator@937f.getToken$1");
        return result2;
    }
}
