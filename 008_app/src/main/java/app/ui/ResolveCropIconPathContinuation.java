/*
 * Continuation for TiktokEffectCreatePipelineImpl.resolveCropIconPath. On each resumption it
 * stores the result, sets the high bit of label and calls resolveCropIconPath again with null and
 * itself, returning whatever that call returns. Trace markers surround the re-entry.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

@_0ACI(c = "com.ss.android.ugc.aweme.effectcreator.services.TiktokEffectCreatePipelineImpl", f = "TiktokEffectCreatePipelineImpl.kt", l = {472,
        475}, m = "resolveCropIconPath")
public final class ResolveCropIconPathContinuation extends _03X5 {
    // draftInfo and cropIconPath are neither read nor written in this class.
    public CKEDraftInfo draftInfo;
    public Object cropIconPath;
    public Object result;
    public int label;
    public final TiktokEffectCreatePipelineImpl pipeline;

    // completion is handed unchanged to the superclass; pipeline is the object whose method is
    // re-entered.
    public ResolveCropIconPathContinuation(TiktokEffectCreatePipelineImpl pipeline, _03X3<? super ResolveCropIconPathContinuation> completion) {
        super((_03X3) completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("TiktokEffectCreatePipelineImpl@e2ca.resolveCropIconPath$1");
        this.result = result;
        // flags the call as a resumption of this continuation
        label |= 0x80000000;
        Object suspended = pipeline.resolveCropIconPath(null, this);
        TraceLogger.endTrace("TiktokEffectCreatePipelineImpl@e2ca.resolveCropIconPath$1");
        return suspended;
    }
}
