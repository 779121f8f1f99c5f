/*
 * Reports locally available models first, then fetches the named models anyway. getLocalModels
 * returns a map and a flag. When the flag is true, the map goes to onModelsLoaded with true and a
 * shared BooleanRef is set. The success and failure callbacks for the remote fetch hold that same
 * BooleanRef. Because of this, whether a local report was made is visible to them when the fetch
 * completes.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelFetcher$fetchModelsV2$1", f = "ModelFetcher.kt", l = {}, m = "invokeSuspend")
public final class FetchModelsV2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String[] $modelNames;
    // May be null; the local-report step checks for that, and the callback still receives the same
    // reference.
    public final Function2<Map<String, ModelInfo>, Boolean, Unit> $onModelsLoaded;
    public final Function1<Exception, Unit> $onError;
    public final long $timeoutMillis;

    public FetchModelsV2(String[] strArr, long j, Function2<? super Map<String, ModelInfo>, ? super Boolean, Unit> function2, Function1<? super Exception, Unit> function1, Continuation<? super FetchModelsV2> continuation) {
        super(2, (Continuation) continuation);
        this.$modelNames = strArr;
        this.$timeoutMillis = j;
        this.$onModelsLoaded = (Function2<Map<String, ModelInfo>, Boolean, Unit>) (Function2) function2;
        this.$onError = (Function1<Exception, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchModelsV2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FetchModelsV2(this.$modelNames, this.$timeoutMillis, this.$onModelsLoaded, this.$onError, (Continuation<? super FetchModelsV2>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelFetcher@5c4a.fetchModelsV2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Starts false and is shared by both fetch callbacks. It is set to true only after a local
        // report.
        BooleanRef booleanRef = new BooleanRef();
        ModelFetchV2SuccessCallback modelFetchV2SuccessCallback = new ModelFetchV2SuccessCallback(this.$modelNames, booleanRef, this.$timeoutMillis, this.$onModelsLoaded);
        ModelFetchV2FailureCallback modelFetchV2FailureCallback = new ModelFetchV2FailureCallback(this.$timeoutMillis, this.$onError, booleanRef);
        Pair<Map<String, ModelInfo>, Boolean> localModels = ModelFileUtils.getLocalModels(this.$modelNames);
        // Report locally available models right away
        if (localModels.getSecond().booleanValue()) {
            SystemClock.elapsedRealtime();
            Function2<Map<String, ModelInfo>, Boolean, Unit> function2 = this.$onModelsLoaded;
            if (function2 != null) {
                // The second argument is always true on this local path.
                function2.invoke(localModels.getFirst(), true);
            }
            // Set even when onModelsLoaded is null, so the callbacks see a local report as done
            // either way.
            booleanRef.element = true;
        }
        // Runs whether or not local models were reported, so onModelsLoaded may be called again
        // from the success callback.
        ModelFileUtils.fetchModels(modelFetchV2SuccessCallback, modelFetchV2FailureCallback, this.$modelNames);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelFetcher@5c4a.fetchModelsV2$1");
        return unit;
    }
}
