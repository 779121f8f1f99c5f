/*
 * Resumption state for GetPageDataUseCase's suspend invoke: p$0 keeps a schema key across the
 * suspension, and invokeSuspend re-enters the static implementation passing itself as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetPageDataUseCase", f = "GetPageDataUseCase.kt", l = 39, m = "invoke$suspendImpl")
public final class GetPageDataUseCaseContinuation extends ContinuationImpl {
    public SchemaKeyBase p$0;
    public int label;
    public Object result;
    public final GetPageDataUseCase this$0;

    public GetPageDataUseCaseContinuation(GetPageDataUseCase GetPageDataUseCase, Continuation<? super GetPageDataUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = GetPageDataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPageDataUseCase@d833.invoke$1");
        this.result = obj;
        // Marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Only the use case and this continuation are real arguments; the nulls stand in because
        // the resumed body restores its values from this object's fields and label.
        Object outcome = GetPageDataUseCase.invoke(null, this.this$0, null, this);
        TraceLogger.end("GetPageDataUseCase@d833.invoke$1");
        return outcome;
    }
}
