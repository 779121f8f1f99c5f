/*
 * Routes one incoming message to its registered observer. The body reads the behavior object from
 * the payload, forms the key (action_id, unique_id) and looks it up in the observer map shared
 * through EcUgPitayaManager. If an observer is found, it is called with the receive time, action
 * id and params. invoke goes through create to copy the payload and time, then runs invokeSuspend
 * once. The body never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager$onMessage$1$1", f = "EcUgPitayaManager.kt", l = {}, m = "invokeSuspend")
public final class PitayaMessageDispatchJob extends SuspendLambda implements Function2 {

    public final long receivedAt;

    public final JSONObject payload;

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new PitayaMessageDispatchJob(this.payload, this.receivedAt, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PitayaMessageDispatchJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcUgPitayaManager@a4f0.onMessage$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        JSONObject behaviorJson = this.payload.optJSONObject("behavior");
        // A payload without a behavior object is dropped without notice.
        if (behaviorJson != null) {
            long timestamp = this.receivedAt;
            // optString gives an empty string when action_id is absent, so a key is still formed.
            String actionId = behaviorJson.optString("action_id");
            JSONObject params = behaviorJson.optJSONObject("params");
            String uniqId = (params != null) ? params.optString("unique_id") : null;
            // With no params, unique_id falls back to the empty string, e.g.
            // {"behavior":{"action_id":"a"}} looks up ("a","") and passes null params.
            if (uniqId == null) {
                uniqId = "";
            }
            // Both parts of the key must match exactly, so an observer stored under ("a","x") does
            // not receive ("a","").
            PitayaMsgObserver observer = EcUgPitayaManager.pitayaMsgObservers.get(new Pair<>(actionId, uniqId));
            if (observer != null) {
                observer.onPitayaMessage(timestamp, actionId, params);
            }
        }
        result = Unit.INSTANCE;
        TraceLogger.end("EcUgPitayaManager@a4f0.onMessage$1$1");
        return (Object) result;
    }

    public PitayaMessageDispatchJob(JSONObject payload, long receivedAt, Continuation<? super PitayaMessageDispatchJob> continuation) {
        super(2, (Continuation) continuation);
        this.payload = payload;
        this.receivedAt = receivedAt;
    }
}
