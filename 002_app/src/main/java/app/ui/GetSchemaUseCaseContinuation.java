/*
 * Resumption state for GetSchemaUseCase's suspend invoke: p$0 keeps the homepage schema key, and
 * invokeSuspend re-enters the static implementation with itself as continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetSchemaUseCase", f = "GetSchemaUseCase.kt", l = 28, m = "invoke$suspendImpl")
public final class GetSchemaUseCaseContinuation extends ContinuationImpl {
    public ConsultHomepageSchemaKey p$0;
    public int label;
    public Object result;
    public final GetSchemaUseCase this$0;

    public GetSchemaUseCaseContinuation(GetSchemaUseCase GetSchemaUseCase, Continuation<? super GetSchemaUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = GetSchemaUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetSchemaUseCase@5ec9.invoke$1");
        this.result = obj;
        // The sign bit marks a resume, so invoke continues from the saved label and result; the
        // five null arguments are not rebuilt.
        this.label |= Integer.MIN_VALUE;
        Object outcome = GetSchemaUseCase.invoke(this.this$0, null, null, null, null, null, this);
        TraceLogger.end("GetSchemaUseCase@5ec9.invoke$1");
        return outcome;
    }
}
