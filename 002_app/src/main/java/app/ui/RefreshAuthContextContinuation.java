/*
 * Keeps the suspended state of TokenGenerator.refreshAuthContext. Each resume stores the value in
 * result and calls tokenCache.refreshToken again with itself as the continuation, inside a named
 * trace.
 */
package app.ui;

/**
 * Continuation for TokenGenerator.refreshAuthContext.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.TokenGenerator", f = "TokenGenerator.kt", l = {182, 92}, m = "refreshAuthContext")
public final class RefreshAuthContextContinuation extends ContinuationImpl {
    public final UcpTokenCache tokenCache;
    // mutex and resultHolder are never assigned within this class.
    public Mutex2 mutex;
    public Object resultHolder;
    public Object result;
    public int label;

    public RefreshAuthContextContinuation(UcpTokenCache tokenCache, Continuation<? super RefreshAuthContextContinuation> cont) {
        super((Continuation) cont);
        this.tokenCache = tokenCache;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        TraceLogger.beginTrace("TokenGenerator@937f.refreshAuthContext$1");
        result = resumeValue;
        // 置位最高位，标记为恢复调用
        label |= Integer.MIN_VALUE;
        Object result2 = tokenCache.refreshToken(null, this);
        TraceLogger.endTrace("TokenGenerator@937f.refreshAuthContext$1");
        return result2;
    }
}
