/*
 * Suspension state for the helper's new-framework shooting-effects update: L$0 keeps the draft and
 * L$1 another local across suspension points, result the resumed value and label the resume point.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tools.draft.helper.DraftAIGCRestoreHelper", f = "DraftAIGCRestoreHelper.kt", l = {101, 104, 104}, m = "updateAIGCShootingEffectsWithNewFramework")
public final class UpdateAigcShootingEffectsWithNewFrameworkContinuation extends _03X5 {

    public AwemeDraft L$0;
    public Object L$1;
    public Object result;
    public int label;

    public final DraftAIGCRestoreHelper this$0;

    public UpdateAigcShootingEffectsWithNewFrameworkContinuation(DraftAIGCRestoreHelper helper, _03X3<? super UpdateAigcShootingEffectsWithNewFrameworkContinuation> completion) {
        super(completion);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffectsWithNewFramework$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the new-framework update with this continuation so it continues from the
        // stored fields; the trace span wraps only this resumed step.
        Object value = this$0.updateAIGCShootingEffectsWithNewFramework(null, this);
        MethodTrace.end("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffectsWithNewFramework$1");
        return value;
    }

}
