/*
 * Keeps the suspended state of AiChatEditorMediaServiceImpl.ensureStoragePermission so the
 * coroutine can resume. invokeSuspend stores the resumed value in result, flags the label and
 * re-enters the method with itself as continuation, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.media.AiChatEditorMediaServiceImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.media.AiChatEditorMediaServiceImpl", f = "AiChatEditorMediaServiceImpl.kt", l = 210, m = "ensureStoragePermission")
public final class EnsureStoragePermissionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AiChatEditorMediaServiceImpl service;

    public EnsureStoragePermissionContinuation(AiChatEditorMediaServiceImpl service, Continuation<? super EnsureStoragePermissionContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AiChatEditorMediaServiceImpl@6034.ensureStoragePermission$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Under the Kotlin resumption convention the null first argument is not read on this path,
        // because the method resumes from this continuation's label and result. Its return value,
        // possibly the suspension marker, passes straight back.
        Object permissionResult = this.service.ensureStoragePermission(null, this);
        TraceLogger.end("AiChatEditorMediaServiceImpl@6034.ensureStoragePermission$1");
        return permissionResult;
    }
}
