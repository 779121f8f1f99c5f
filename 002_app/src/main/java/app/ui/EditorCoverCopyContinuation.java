/*
 * Resumption object for EditorCoverCreationServiceImpl.copyEditorSourceFrameCover. invokeSuspend
 * stores the value it is resumed with, sets the sign bit of label, then calls
 * copyEditorSourceFrameCover(null, null, this) between trace markers and returns what that call
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.cover.EditorCoverCreationServiceImpl;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.EditorCoverCreationServiceImpl"
        , f = "EditorCoverCreationServiceImpl.kt", l = {22}
        , m = "copyEditorSourceFrameCover"
)
public final class EditorCoverCopyContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final EditorCoverCreationServiceImpl service;

    public Object source;

    public EditorCoverCopyContinuation(
            EditorCoverCreationServiceImpl service, Continuation<? super EditorCoverCopyContinuation> completion
    ) {
        super(completion);
        // Keeps the service so that each resumption re-enters the same instance.
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditorCoverCreationServiceImpl@b185.copyEditorSourceFrameCover$1");
        this.result = result;
        label |= 0x80000000;
        result = service.copyEditorSourceFrameCover(null, null, this);
        // Skipped if the call throws, and the exception then propagates to whoever resumed this
        // object.
        TraceLogger.end("EditorCoverCreationServiceImpl@b185.copyEditorSourceFrameCover$1");
        return result;
    }
}
