/*
 * Coroutine body that looks up one entry in a map by a fixed key and hands it to a callback if it
 * is present. Nothing happens when the key is absent or maps to null.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.data.ReadReceiptRepo$subscribe$job$1$1$1", f = "ReadReceiptRepo.kt", l = {}, m = "invokeSuspend")
public final class ReadReceiptSubscriber extends SuspendLambda implements Function2 {
    public final Map<String, ReadReceipt> $this_subscribe;
    public final String $stableKey;
    public final Function1<ReadReceipt, Unit> $callback;

    // The constructor takes the key first, then the map, the continuation and the callback; create
    // keeps the same order.
    public ReadReceiptSubscriber(String str, Map map, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$this_subscribe = map;
        this.$stableKey = str;
        this.$callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReadReceiptSubscriber(this.$stableKey, this.$this_subscribe, continuation, this.$callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadReceiptSubscriber) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReadReceiptRepo@2b40.subscribe$job$1$1$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // The map is read when this coroutine runs, not when it is created, so the callback gets
        // whatever entry exists at that moment.
        Object obj2 = this.$this_subscribe.get(this.$stableKey);
        // Example: if the map holds a receipt under the key, the callback is called once with it;
        // an empty map skips the call.
        if (obj2 != null) {
            ((Function1) this.$callback).invoke(obj2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReadReceiptRepo@2b40.subscribe$job$1$1$1");
        return unit;
    }
}
