/*
 * Continuation object for DraftUpgradeHelper's suspend method upgradeDraftIfNeed. When a suspended
 * call resumes, invokeSuspend stores the outcome and re-enters that method with this same
 * instance, so it continues from its saved state.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.upgrade.DraftUpgradeHelper", f = "DraftUpgradeHelper.kt", l = {180, 185}, m = "upgradeDraftIfNeed")
/* compiled from: DraftUpgradeHelper.kt */
public final class UpgradeDraftIfNeedContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final DraftUpgradeHelper this$0;

    public UpgradeDraftIfNeedContinuation(DraftUpgradeHelper draftUpgradeHelper, Continuation<? super UpgradeDraftIfNeedContinuation> continuation) {
        super(continuation);
        this.this$0 = draftUpgradeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftUpgradeHelper@28d6.upgradeDraftIfNeed$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed. The re-entered method
        // then reuses it instead of allocating a fresh one, while the low bits keep the state
        // number.
        this.label |= Integer.MIN_VALUE;
        Object upgradeDraftIfNeed = this.this$0.upgradeDraftIfNeed(null, null, this);
        TraceLogger.end("DraftUpgradeHelper@28d6.upgradeDraftIfNeed$1");
        return upgradeDraftIfNeed;
    }
}
