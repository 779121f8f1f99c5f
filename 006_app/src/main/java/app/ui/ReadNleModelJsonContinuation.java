/*
 * Keeps the suspended state of AiChatEditorMediaServiceImpl.readNleModelJson, with one object slot
 * carried across the suspension. invokeSuspend records the resumed value, flags the label and
 * calls readNleModelJson again with itself.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.media.AiChatEditorMediaServiceImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.media.AiChatEditorMediaServiceImpl", f = "AiChatEditorMediaServiceImpl.kt", l = 532, m = "readNleModelJson")
public final class ReadNleModelJsonContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final AiChatEditorMediaServiceImpl service;

    public ReadNleModelJsonContinuation(AiChatEditorMediaServiceImpl service, Continuation<? super ReadNleModelJsonContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AiChatEditorMediaServiceImpl@6034.readNleModelJson$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The two null arguments go unread on this path. A label of 1 now reads -2147483647, and
        // its low bits still hold 1.
        Object json = this.service.readNleModelJson(null, null, this);
        TraceLogger.end("AiChatEditorMediaServiceImpl@6034.readNleModelJson$1");
        return json;
    }
}
