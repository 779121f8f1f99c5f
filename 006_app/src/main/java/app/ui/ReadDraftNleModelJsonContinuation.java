/*
 * Keeps the suspended state of AiChatEditorMediaServiceImpl.readDraftNleModelJson so it can
 * resume. Three object slots, L$0 to L$2, carry values across the suspension, and invokeSuspend
 * re-enters the method with itself.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.media.AiChatEditorMediaServiceImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.media.AiChatEditorMediaServiceImpl", f = "AiChatEditorMediaServiceImpl.kt", l = 594, m = "readDraftNleModelJson")
public final class ReadDraftNleModelJsonContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final AiChatEditorMediaServiceImpl service;

    public ReadDraftNleModelJsonContinuation(AiChatEditorMediaServiceImpl service, Continuation<? super ReadDraftNleModelJsonContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AiChatEditorMediaServiceImpl@6034.readDraftNleModelJson$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry, because with the label flagged the method takes its
        // state from this continuation. Its result, or the suspension marker, passes straight
        // back.
        Object modelJson = this.service.readDraftNleModelJson(null, null, this);
        TraceLogger.end("AiChatEditorMediaServiceImpl@6034.readDraftNleModelJson$1");
        return modelJson;
    }
}
