/*
 * Runs the manager's removeMlbbFull step from a coroutine with a context, a lifecycle owner and
 * two result callbacks. The constructor stores the four values, and create passes them into a new
 * instance bound to the given continuation. invoke runs invokeSuspend on that new instance. That
 * method throws on a failed incoming result, makes the single manager call and returns Unit, and
 * the work sits between trace begin and end calls under one tag.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.setting.services.FindCtxSettingServiceImpl$tryToRemoveMLBB$1$1$1$3", f = "FindCtxSettingServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RemoveMlbbFullTask extends SuspendLambda implements Function2 {
    public final Context context;
    public final LifecycleOwner owner;
    // Callbacks for an Integer result and a Boolean result. They are forwarded as they are, and
    // any call to them happens inside the manager, not here.
    public final Function1<Integer, Unit> onResult;
    public final Function1<Boolean, Unit> onBooleanResult;

    public RemoveMlbbFullTask(Context ctx, LifecycleOwner lifecycleOwner,
                              Function1<? super Integer, Unit> f1,
                              Function1<? super Boolean, Unit> f2,
                              Continuation<? super RemoveMlbbFullTask> c) {
        super(2, (Continuation) c);
        this.context = ctx;
        this.owner = lifecycleOwner;
        // The unchecked casts narrow the wildcard function types to the field types and leave the
        // values as they are.
        this.onResult = (Function1<Integer, Unit>) f1;
        this.onBooleanResult = (Function1<Boolean, Unit>) f2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new RemoveMlbbFullTask(this.context, this.owner, this.onResult, this.onBooleanResult, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "FindCtxSettingServiceImpl@2114.tryToRemoveMLBB$1$1$1$3");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        FindCtxManager.removeMlbbFull(
                this.context, this.owner, this.onResult, this.onBooleanResult);
        Unit unit = Unit.INSTANCE;
        String tag = "FindCtxSettingServiceImpl@2114.tryToRemoveMLBB$1$1$1$3";
        TraceLogger.end(tag);
        return unit;
    }
}
