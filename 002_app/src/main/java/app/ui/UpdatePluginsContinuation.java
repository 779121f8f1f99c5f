/*
 * Coroutine body that updates the plugin service from a map and then starts the callback step.
 * create stores the receiving CoroutineScope in L$0 on the new instance. invokeSuspend reads that
 * scope back, calls updatePlugins with the map, and launches RemovePluginDataContinuation in the
 * same scope on IoDispatcher.dispatcher. It returns Unit without waiting for the launched
 * callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.PluginService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.plugin.PluginService$removePluginData$1", f = "PluginService.kt", l = {}, m = "invokeSuspend")
public final class UpdatePluginsContinuation extends SuspendLambda implements Function2 {
    // Holds the CoroutineScope receiver set by create. invokeSuspend casts it back.
    public Object L$0;
    public final Map<Long, PluginEntry> pluginMap;
    public final PluginService pluginService;
    public final Function0<Unit> callback;

    public UpdatePluginsContinuation(PluginService pluginService, Map<Long, PluginEntry> map, Function0<Unit> function0, Continuation<? super UpdatePluginsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.pluginService = pluginService;
        this.pluginMap = map;
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UpdatePluginsContinuation updatePluginsContinuation = new UpdatePluginsContinuation(this.pluginService, this.pluginMap, this.callback, (Continuation) continuation);
        // invokeSuspend launches the follow-up into this scope. Without this assignment L$0 stays
        // null and the launch gets no scope.
        updatePluginsContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) updatePluginsContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePluginsContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PluginService@95b4.removePluginData$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // updatePlugins runs before the launch, so the callback is started only after it returns.
        this.pluginService.updatePlugins(this.pluginMap);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.LIZ;
        // The callback is launched as a separate coroutine, so it may still be running after this
        // body returns.
        CoroutineLauncher.launch(coroutineScope, IoDispatcher.dispatcher, null, new RemovePluginDataContinuation(this.callback, null), 2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("PluginService@95b4.removePluginData$1");
        return unit;
    }
}
