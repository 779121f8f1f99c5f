/*
 * Holds the suspended state of PrefabViewModel.createFeature between resumptions: the owning view
 * model, a saved PrefabData, the last result and a label. invokeSuspend stores the resumed value,
 * marks label, and calls createFeature again with this object, inside trace begin and end markers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel", f = "PrefabViewModel.kt", l = 721, m = "createFeature")
public final class CreateFeatureContinuation2 extends SuspendContinuationImpl {
    public final PrefabViewModel model;
    public PrefabData prefabData;
    public Object result;
    public int label;

    public CreateFeatureContinuation2(PrefabViewModel prefabViewModel, SuspendContinuation<? super CreateFeatureContinuation2> continuation) {
        super(continuation);
        this.model = prefabViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabViewModel@5840.createFeature$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept;
        // for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        obj = this.model.createFeature(null, null, this);
        TraceLogger.end("PrefabViewModel@5840.createFeature$1");
        return obj;
    }
}
