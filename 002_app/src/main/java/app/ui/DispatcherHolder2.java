/*
 * Runs a suspending block as a coroutine on one shared scope. It first gives the context to
 * AppContextHolder, then hands the block and the callback together to WithIapScope.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatcherHolder2 {
    public static final CoroutineScope2 scope = ScopeFactory.create(SupervisorJobFactory.create());

    public static final <T> void runWithContext(Context context, Function1<? super Continuation<? super T>, ? extends Object> block, Function1<? super T, Unit> callback) {
        AppContextHolder.INSTANCE.invoke(context);
        CoroutineLauncher.launch(scope, null, null, new WithIapScope(block, callback, null), 3);
    }
}
