/*
 * Coroutine body that fetches the draft info for the configured draft id from the current draft
 * repository, or returns null when no current draft exists. invoke builds a fresh instance through
 * create, copying environmentConfig into it, and runs invokeSuspend once. Nothing in the body
 * suspends, so the lookup result is returned directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyOldFlow$applyTemplateInner$draftInfo$1", f = "TemplateApplyOldFlow.kt", l = {}, m = "invokeSuspend")
public final class ApplyTemplateDraftInfo extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CKEDraftInfo>, Object> {
    public final EnvironmentConfig environmentConfig;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyTemplateDraftInfo) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ApplyTemplateDraftInfo(this.environmentConfig, (Continuation<? super ApplyTemplateDraftInfo>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyOldFlow@8f3d.applyTemplateInner$draftInfo$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before any lookup, and in that case the matching
        // TraceLogger.end call is not reached.
        ResultKt.throwOnFailure(obj);
        DraftRepository currentDraft = DraftManager.getCurrentDraft();
        // A null current draft yields null rather than an exception; otherwise getDraftInfo
        // receives environmentConfig.draftId.
        CKEDraftInfo draftInfo = currentDraft != null ? currentDraft.getDraftInfo(this.environmentConfig.draftId) : null;
        TraceLogger.end("TemplateApplyOldFlow@8f3d.applyTemplateInner$draftInfo$1");
        return draftInfo;
    }

    public ApplyTemplateDraftInfo(EnvironmentConfig environmentConfig, Continuation<? super ApplyTemplateDraftInfo> continuation) {
        super(2, continuation);
        this.environmentConfig = environmentConfig;
    }
}
