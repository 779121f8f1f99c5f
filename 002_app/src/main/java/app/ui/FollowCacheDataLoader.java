/*
 * Coroutine body that runs a supplied loader function and hands back its list of Room objects as
 * the coroutine's result. create and invoke rebuild an instance around the same loader for each
 * call. invokeSuspend calls the loader exactly once per run, so any caching or cost belongs to the
 * loader itself.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.experiment.LiveSkylightRefreshConfig$updateFollowCacheData$1$data$1", f = "LiveSkylightRefreshConfig.kt", l = {}, m = "invokeSuspend")
public final class FollowCacheDataLoader extends SuspendLambda implements Function2 {

    public final Function0<List<Room>> loader;

    public FollowCacheDataLoader(final Function0<? extends List<? extends Room>> loader, Continuation<? super FollowCacheDataLoader> continuation) {
        super(2, continuation);
        // The unchecked cast only changes the static wildcard type so the field can be held as
        // Function0<List<Room>>, and nothing is converted at runtime.
        this.loader = (Function0<List<Room>>) (Function0) loader;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowCacheDataLoader(this.loader, (Continuation<? super FollowCacheDataLoader>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FollowCacheDataLoader) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveSkylightRefreshConfig@6f24.updateFollowCacheData$1$data$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Whatever the loader returns, null included, becomes the coroutine result unchanged, and
        // an exception from the loader propagates out of this method.
        Object data = this.loader.invoke();
        TraceLogger.end("LiveSkylightRefreshConfig@6f24.updateFollowCacheData$1$data$1");
        return data;
    }
}
