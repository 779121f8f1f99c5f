/*
 * Suspension state for the draft restore helper's update of AIGC shooting effects: L$0 keeps the
 * draft across suspension points, result the resumed value and label the resume point.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tools.draft.helper.DraftAIGCRestoreHelper", f = "DraftAIGCRestoreHelper.kt", l = {87, 92, 94}, m = "updateAIGCShootingEffects")
public final class UpdateAigcShootingEffectsContinuation extends _03X5 {

    public AwemeDraft L$0;
    public Object result;
    public int label;

    public final DraftAIGCRestoreHelper this$0;

    public UpdateAigcShootingEffectsContinuation(DraftAIGCRestoreHelper helper, _03X3<? super UpdateAigcShootingEffectsContinuation> completion) {
        super(completion);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffects$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the update with this continuation so it resumes from the stored draft, and
        // returns its value unchanged within the trace span.
        Object value = this$0.updateAIGCShootingEffects(null, this);
        MethodTrace.end("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffects$1");
        return value;
    }

}
