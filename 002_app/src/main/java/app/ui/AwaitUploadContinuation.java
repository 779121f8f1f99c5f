package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.composer.delegate.ComposerImageDelegate", f = "ComposerImageDelegate.kt", l = 290, m = "awaitUpload")
// Continuation (coroutine state machine carrier) for CanvasImageUploader.awaitUpload.
// Holds spilled-local fields and re-enters the owner with the label&Integer.MIN_VALUE bit set to reuse invokeSuspend for resume.
public final class AwaitUploadContinuation extends CoroutineFrame {
    /**
     * Locals saved across suspension points. awaitUpload restores them from here when it resumes.
     */
    public Object savedInput;
    public AiCanvasInput.Image savedImage;
    public UploadRef savedUploader;
    public PendingUpload savedTask;
    public int total;
    public int index;
    public int offset;
    public Object result;
    public int label;
    public final CanvasImageUploader owner;

    // Builds the carrier bound to the owner uploader and chains up the continuation.
    public AwaitUploadContinuation(CanvasImageUploader owner, CoroutineContinuation<? super AwaitUploadContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("ComposerImageDelegate@8539.awaitUpload$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because on resume the state machine reads its inputs from the
        // saved fields, not from the parameters.
        Object obj = this.owner.awaitUpload(null, null, this);
        TraceLogger.endSection("ComposerImageDelegate@8539.awaitUpload$1");
        return obj;
    }
}
