/*
 * Resumption state for the suspending fetchSTSToken method of VideoUploadComponent. When the
 * coroutine resumes, invokeSuspend stores the delivered value in result and calls fetchSTSToken
 * again with this same object, so the method can continue from its saved step rather than start
 * over.
 */
package app.ui;

@DebugMetadata(l = {90, 112}, m = "fetchSTSToken", c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectVideoUploadComponent", f = "AIEffectVideoUploadComponent.kt")
public final class FetchStsTokenContinuation extends ContinuationImpl {
    public int step;
    public Object result;
    public int labelBits;
    public final VideoUploadComponent service;

    public FetchStsTokenContinuation(VideoUploadComponent videoUploadComponent, Continuation<? super FetchStsTokenContinuation> continuation) {
        super(continuation);
        this.service = videoUploadComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // MethodTracer.begin and end use the same label and bracket only the re-entered call.
        MethodTracer.begin("AIEffectVideoUploadComponent@95e9.fetchSTSToken$1");
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.labelBits |= Integer.MIN_VALUE;
        Object fetchSTSToken = this.service.fetchSTSToken(this);
        MethodTracer.end("AIEffectVideoUploadComponent@95e9.fetchSTSToken$1");
        return fetchSTSToken;
    }
}
