/*
 * Keeps the suspended state of PrefabViewModel.eeCreateFeature: its view model, the last result
 * and a label. invokeSuspend records the resumed value, marks label, and re-enters eeCreateFeature
 * with this object between trace begin and end calls.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel", f = "PrefabViewModel.kt", l = 732, m = "eeCreateFeature")
public final class EeCreateFeatureContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final PrefabViewModel model;

    public EeCreateFeatureContinuation(PrefabViewModel prefabViewModel, SuspendContinuation<? super EeCreateFeatureContinuation> continuation) {
        super(continuation);
        this.model = prefabViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabViewModel@5840.eeCreateFeature$1");
        this.result = obj;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        obj = this.model.eeCreateFeature(null, null, this);
        TraceLogger.end("PrefabViewModel@5840.eeCreateFeature$1");
        return obj;
    }
}
