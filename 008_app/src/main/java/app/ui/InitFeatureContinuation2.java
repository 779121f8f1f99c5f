/*
 * Keeps the suspended state of PrefabViewModel.initFeature: a saved boolean, the last result, a
 * label and the view model. invokeSuspend saves the resumed value, sets label's sign bit, and
 * re-enters initFeature with false and this object, bracketed by trace begin and end.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel", f = "PrefabViewModel.kt", l = 702, m = "initFeature")
public final class InitFeatureContinuation2 extends SuspendContinuationImpl {
    public boolean enabled;
    public Object result;
    public int label;
    public final PrefabViewModel model;

    public InitFeatureContinuation2(PrefabViewModel prefabViewModel, SuspendContinuation<? super InitFeatureContinuation2> continuation) {
        super(continuation);
        this.model = prefabViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabViewModel@5840.initFeature$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.model.initFeature(false, this);
        TraceLogger.end("PrefabViewModel@5840.initFeature$1");
        return obj;
    }
}
