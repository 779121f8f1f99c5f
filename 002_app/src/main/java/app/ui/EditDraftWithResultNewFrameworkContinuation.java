/*
 * Suspension state for the offline draft service's new-framework edit: L$0 to L$6, I$0 and Z$0
 * keep locals across suspension points, result keeps the value last resumed with, and label the
 * resume point.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl", f = "AIGCOfflineDraftServiceImpl.kt", l = {447, 448, 449, 449, 466, 520, 534}, m = "editDraftWithResultNewFramework")
public final class EditDraftWithResultNewFrameworkContinuation extends _03X5 {

    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public DraftEditContext L$6;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;

    public final AigcOfflineDraftServiceImpl this$0;

    public EditDraftWithResultNewFrameworkContinuation(AigcOfflineDraftServiceImpl impl, _03X3<? super EditDraftWithResultNewFrameworkContinuation> cont) {
        super(cont);
        this.this$0 = impl;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResultNewFramework$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the service method with this object as its continuation so it resumes from the
        // stored fields; the return value passes through unchanged inside the trace span.
        Object value = this$0.editDraftWithResultNewFramework(null, null, 0, null, false, null, null, this);
        MethodTrace.end("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResultNewFramework$1");
        return value;
    }

}
