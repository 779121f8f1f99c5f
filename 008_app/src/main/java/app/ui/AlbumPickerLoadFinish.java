/*
 * Runs the optional completion callback held by a StateProvider3 once album loading has finished.
 * create copies the captured state into a fresh instance for each launch, and invoke builds that
 * instance and runs invokeSuspend directly. invokeSuspend rethrows any failure passed in before
 * doing anything else.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.album.picker.monitor.BaseAlbumPickerMonitor$loadFinish$1", f = "BaseAlbumPickerMonitor.kt", l = {}, m = "invokeSuspend")
public final class AlbumPickerLoadFinish extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StateProvider3 $state;

    public AlbumPickerLoadFinish(StateProvider3 stateProvider, Continuation<? super AlbumPickerLoadFinish> continuation) {
        super(2, (Continuation) continuation);
        this.$state = stateProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumPickerLoadFinish(this.$state, (Continuation<? super AlbumPickerLoadFinish>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AlbumPickerLoadFinish) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAlbumPickerMonitor@9b40.loadFinish$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Function0<Unit> callback = this.$state.callback;
        // When no callback is set, the body does nothing and still returns Unit.
        if (callback != null) {
            callback.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseAlbumPickerMonitor@9b40.loadFinish$1");
        return unit;
    }
}
