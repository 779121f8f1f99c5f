/*
 * Carries the suspended state of PrefabViewModel.fetchLokiPrefabData: a CategoryRequest2, several
 * saved values, two int labels and the view model. invokeSuspend stores the resumed value in
 * result5, marks label2, and calls fetchLokiPrefabData again with this object inside trace
 * markers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel", f = "PrefabViewModel.kt", l = {668,
        683}, m = "fetchLokiPrefabData")
public final class FetchLokiPrefabDataContinuation extends SuspendContinuationImpl {
    public CategoryRequest2 lokiSource;
    public Object result;
    public Object result2;
    public Object result3;
    public Object result4;
    public int label;
    public Object result5;
    public int label2;
    public final PrefabViewModel model;

    public FetchLokiPrefabDataContinuation(PrefabViewModel prefabViewModel, SuspendContinuation<? super FetchLokiPrefabDataContinuation> continuation) {
        super(continuation);
        this.model = prefabViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabViewModel@5840.fetchLokiPrefabData$1");
        this.result5 = obj;
        // label2 is the counter marked here; label is a separate saved value and is left
        // untouched.
        this.label2 |= Integer.MIN_VALUE;
        obj = this.model.fetchLokiPrefabData(null, null, null, 0, null, null, this);
        TraceLogger.end("PrefabViewModel@5840.fetchLokiPrefabData$1");
        return obj;
    }
}
