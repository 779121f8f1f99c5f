/*
 * Runs the manager's removeMlbb step from a coroutine, using a captured context and lifecycle
 * owner and no callbacks. create copies both values into a new instance for each continuation.
 * invoke runs invokeSuspend on that copy, which throws on a failed incoming result, calls the
 * manager once and returns Unit between trace begin and end calls under one tag.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.setting.services.FindCtxSettingServiceImpl$tryToRemoveMLBB$1$1$1$1", f = "FindCtxSettingServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RemoveMlbbTask extends SuspendLambda implements Function2 {
    public final Context context;
    // Lifecycle owner handed to the manager together with the context; it is not used anywhere
    // else in this class.
    public final LifecycleOwner owner;

    public RemoveMlbbTask(Context ctx, LifecycleOwner lifecycleOwner, Continuation<? super RemoveMlbbTask> c) {
        super(2, (Continuation) c);
        this.context = ctx;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new RemoveMlbbTask(this.context, this.owner, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "FindCtxSettingServiceImpl@2114.tryToRemoveMLBB$1$1$1$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        FindCtxManager.removeMlbb(this.context, this.owner);
        Unit unit = Unit.INSTANCE;
        String tag = "FindCtxSettingServiceImpl@2114.tryToRemoveMLBB$1$1$1$1";
        TraceLogger.end(tag);
        return unit;
    }
}
