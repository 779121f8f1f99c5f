/*
 * Looks up draft info for draftPath as a coroutine body and returns a CKEDraftInfo or null. It
 * logs the path, then returns null for an empty path or a path that doesn't exist on disk.
 * Otherwise it asks the editor context's DraftEditor, and returns null if no editor is available.
 * Each return path closes its own trace marker.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.AMEProjectPrepareTask$getDraftInfoByPath$2", f = "AMEProjectPrepareTask.kt", l = {}, m = "invokeSuspend")
public final class GetDraftInfoByPathContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CKEDraftInfo>, Object> {
    public final String draftPath;

    public GetDraftInfoByPathContinuation(String str, Continuation<? super GetDraftInfoByPathContinuation> continuation) {
        super(2, continuation);
        this.draftPath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new GetDraftInfoByPathContinuation(this.draftPath, (Continuation<? super GetDraftInfoByPathContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetDraftInfoByPathContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEProjectPrepareTask@6513.getDraftInfoByPath$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Logger15.info("AMEProjectPrepareTask", StringBuilderUtils.release(StringBuilderUtils.obtain().append("getDraftInfoByPath, draftPath = ").append(this.draftPath)));
        CKEDraftInfo cKEDraftInfo = null;
        // This check comes before the file lookup, so an empty path never reaches
        // FileUtils5.exists.
        if (this.draftPath.length() == 0) {
            TraceLogger.end("AMEProjectPrepareTask@6513.getDraftInfoByPath$2");
            return null;
        } else if (!FileUtils5.exists(this.draftPath)) {
            TraceLogger.end("AMEProjectPrepareTask@6513.getDraftInfoByPath$2");
            return null;
        } else {
            DraftEditor draftEditor = CKEffectEditorContext.getDraftEditor();
            // cKEDraftInfo is still null here, so a missing editor also gives null. For example, a
            // path that exists on disk but has no DraftEditor available returns null.
            CKEDraftInfo cKEDraftInfo2 = draftEditor != null ? draftEditor.getDraftInfo(this.draftPath) : cKEDraftInfo;
            TraceLogger.end("AMEProjectPrepareTask@6513.getDraftInfoByPath$2");
            return cKEDraftInfo2;
        }
    }
}
