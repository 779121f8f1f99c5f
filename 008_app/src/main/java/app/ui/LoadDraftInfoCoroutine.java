/*
 * Suspend lambda that looks up the CKEDraftInfo for the id held by its EnvironmentConfig. invoke
 * calls start, which builds a fresh instance over the same config through create and runs
 * invokeSuspend at once, so the lookup finishes in the calling context without suspending. The
 * result is null when DraftManager has no current repository. Otherwise it is whatever
 * getDraftInfo returns for that id.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyNewFlow$applyTemplateInner$1$draftInfo$1", f = "TemplateApplyNewFlow.kt", l = {}, m = "invokeSuspend")
public final class LoadDraftInfoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CKEDraftInfo>, Object> {
    public final EnvironmentConfig $draftRequest;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CKEDraftInfo> continuation) {
        return start(coroutineScope, continuation);
    }

    public LoadDraftInfoCoroutine(EnvironmentConfig environmentConfig, Continuation<? super LoadDraftInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$draftRequest = environmentConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LoadDraftInfoCoroutine(this.$draftRequest, (Continuation<? super LoadDraftInfoCoroutine>) continuation);
    }

    public final Object start(CoroutineScope coroutineScope, Continuation<? super CKEDraftInfo> continuation) {
        return ((LoadDraftInfoCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TemplateApplyNewFlow@e669.applyTemplateInner$1$draftInfo$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        DraftRepository draftRepositoryCurrent = DraftManager.current();
        // When DraftManager.current() is null, the lookup is skipped rather than throwing, and
        // null flows out as the result.
        CKEDraftInfo draftInfo = draftRepositoryCurrent != null ? draftRepositoryCurrent.getDraftInfo(this.$draftRequest.id) : null;
        TraceLogger.end("TemplateApplyNewFlow@e669.applyTemplateInner$1$draftInfo$1");
        return draftInfo;
    }
}
