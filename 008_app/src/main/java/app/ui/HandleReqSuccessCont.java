package app.ui;

/**
 * Suspended state for handleReqSuccess on OfficialRepoImpl. When it is resumed, invokeSuspend
 * calls that method again and passes itself, so the saved progress is used.
 */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.impl.EffectImgCreatorOfficialRepoImpl", f = "EffectImgCreatorOfficialRepoImpl.kt", l = 166, m = "handleReqSuccess")
public final class HandleReqSuccessCont extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public int label;
    public final OfficialRepoImpl this$0;

    public HandleReqSuccessCont(OfficialRepoImpl officialRepoImpl, Continuation<? super HandleReqSuccessCont> continuation) {
        super(continuation);
        this.this$0 = officialRepoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgCreatorOfficialRepoImpl@eb36.handleReqSuccess$1");
        // The resumed value is stored in L$0.
        this.L$0 = obj;
        // The top bit marks this object as a resumed frame, so handleReqSuccess does not wrap it
        // again.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.handleReqSuccess(null, null, null, false, this);
        TraceLogger.end("EffectImgCreatorOfficialRepoImpl@eb36.handleReqSuccess$1");
        return obj1;
    }
}
