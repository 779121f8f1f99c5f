/*
 * Makes sure the named models are available and reports when they are. If model support is
 * initialized and every model in the info map has its file on disk, it calls the success callback
 * with true at once and skips any fetch. Otherwise, including when support is not initialized, it
 * starts ModelFileUtils.fetchModels. That fetch uses the same success callback and a failure
 * callback that carries the timeout and error handler.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.DownloadableModelSupport;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelFetcher$fetchModels$1", f = "ModelFetcher.kt", l = {}, m = "invokeSuspend")
public final class FetchModels extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String[] $modelNames;
    public final Function0<Unit> $onFinished;
    public final Function1<Exception, Unit> $onError;
    // Passed to both callbacks; this body does not wait on it.
    public final long $timeoutMillis;

    public FetchModels(String[] strArr, long j, Function0<Unit> function0, Function1<? super Exception, Unit> function1, Continuation<? super FetchModels> continuation) {
        super(2, (Continuation) continuation);
        this.$modelNames = strArr;
        this.$timeoutMillis = j;
        this.$onFinished = function0;
        this.$onError = (Function1<Exception, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchModels) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FetchModels(this.$modelNames, this.$timeoutMillis, this.$onFinished, this.$onError, (Continuation<? super FetchModels>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map<String, ModelInfo> map;
        TraceLogger.begin("ModelFetcher@5c4a.fetchModels$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Built before the branch so that the immediate path and the fetch path report through the
        // same callback.
        ModelDownloadSuccessCallback modelDownloadSuccessCallback = new ModelDownloadSuccessCallback(this.$timeoutMillis, this.$modelNames, this.$onFinished);
        if (DownloadableModelSupport.isInitialized()) {
            map = ModelFileUtils.getModelInfoMap(this.$modelNames);
            // Iterates a copy of the map, so removals do not change the map returned by
            // getModelInfoMap.
            Iterator it = new LinkedHashMap(map).entrySet().iterator();
            // Stays true only if no entry is missing its file. An empty map leaves it true, so the
            // immediate success path is taken.
            boolean z = true;
            // Drop entries whose model file is missing on disk
            while (it.hasNext()) {
                if (!new LocalFile(((ModelInfo) ((Map.Entry) it.next()).getValue()).filePath).exists()) {
                    it.remove();
                    z = false;
                }
            }
            // Returns early after reporting, so no fetch starts when every file is present.
            if (z) {
                modelDownloadSuccessCallback.invoke(true);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ModelFetcher@5c4a.fetchModels$1");
                return unit;
            }
        }
        ModelFileUtils.fetchModels(modelDownloadSuccessCallback, new ModelFetchFailureCallback(this.$timeoutMillis, this.$onError), this.$modelNames);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("ModelFetcher@5c4a.fetchModels$1");
        return unit2;
    }
}
