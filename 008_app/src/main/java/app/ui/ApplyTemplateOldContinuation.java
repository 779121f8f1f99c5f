/*
 * Holds the paused state of LegacyTemplateApplier.applyTemplateInner between suspensions. On
 * resumption invokeSuspend saves the incoming result, flags label and calls applyTemplateInner
 * again with this object as its continuation. The begin and end trace calls bracket that re-entry
 * under the same tag.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

/**
 * Coroutine debug metadata: the suspending method and its four suspension points.
 */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyOldFlow", f = "TemplateApplyOldFlow.kt", l = {53, 56, 67, 71}, m = "applyTemplateInner")
public final class ApplyTemplateOldContinuation extends ContinuationImpl {
    // Public so applyTemplateInner can keep the flag, screen model, lifecycle owner and draft here
    // while it is suspended.
    public boolean shouldApply;
    public EnvironmentConfig screenModel;
    public LifecycleOwner owner;
    public CKEDraftInfo draftInfo;
    public int label;
    public Object result;
    public final LegacyTemplateApplier applier;

    public ApplyTemplateOldContinuation(LegacyTemplateApplier applier, Continuation<? super ApplyTemplateOldContinuation> completion) {
        super((Continuation) completion);
        this.applier = applier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyOldFlow@8f3d.applyTemplateInner$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The return value, a result or a suspension signal, is passed straight back.
        Object applyTemplateInner = this.applier.applyTemplateInner(null, null, this);
        TraceLogger.end("TemplateApplyOldFlow@8f3d.applyTemplateInner$1");
        return applyTemplateInner;
    }
}
