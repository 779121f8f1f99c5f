/*
 * Holds the suspended state of AIEffectLokiComponent.fetchAIGCPrefab so that the method can stop
 * at a suspension point and continue later. When the awaited work completes, the coroutine runtime
 * calls invokeSuspend with its result, and fetchAIGCPrefab runs again with this object, reading
 * result, label and component back out of it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.AIEffectLokiComponent", f = "AIEffectLokiComponent.kt", l = 112, m = "fetchAIGCPrefabEffect")
public final class AIGCPrefabFetchContinuation extends ContinuationImpl {
    public ModelSelectState component;
    public Object result;
    public int label;
    public final AIEffectLokiComponent owner;

    public AIGCPrefabFetchContinuation(AIEffectLokiComponent aIEffectLokiComponent, Continuation<? super AIGCPrefabFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = aIEffectLokiComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectLokiComponent@e537.fetchAIGCPrefabEffect$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as one already in use, so the re-entered
        // method reuses it instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        Object fetchAIGCPrefab = owner.fetchAIGCPrefab(null, this);
        // The trace is closed before returning, and the value goes back unchanged, which may be
        // the coroutine suspension marker.
        TraceLogger.end("AIEffectLokiComponent@e537.fetchAIGCPrefabEffect$1");
        return fetchAIGCPrefab;
    }
}
