/*
 * Suspension state for the helper's legacy-framework shooting-effects update: L$0 keeps the draft
 * across suspension points, result holds the value last resumed with, and label marks where to
 * resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tools.draft.helper.DraftAIGCRestoreHelper", f = "DraftAIGCRestoreHelper.kt", l = {135, 157}, m = "updateAIGCShootingEffectsWithLegacyFramework")
public final class UpdateAigcShootingEffectsWithLegacyFrameworkContinuation extends _03X5 {

    public AwemeDraft L$0;
    public Object result;
    public int label;

    public final DraftAIGCRestoreHelper this$0;

    public UpdateAigcShootingEffectsWithLegacyFrameworkContinuation(DraftAIGCRestoreHelper helper, _03X3<? super UpdateAigcShootingEffectsWithLegacyFrameworkContinuation> completion) {
        super(completion);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffectsWithLegacyFramework$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the legacy update with this object as continuation, so the method continues
        // from the stored draft rather than as a fresh call; its value is returned unchanged.
        Object value = this$0.updateAIGCShootingEffectsWithLegacyFramework(null, this);
        MethodTrace.end("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffectsWithLegacyFramework$1");
        return value;
    }

}
