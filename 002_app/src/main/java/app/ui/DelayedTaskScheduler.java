/*
 * Takes a delay in milliseconds and a function, posts the wrapped function on the registry's
 * lazily created handler, and returns a function that cancels that same runnable.
 */
package app.ui;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayedTaskScheduler extends AbstractLambda implements Function2 {
    public DelayedTaskScheduler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The delay must be a Number; the task argument must be a Function0, or the cast throws.
        long longValue = ((Number) obj).longValue();
        Function0 function0 = (Function0) obj2;
        BoardUpdateTask runnable = new BoardUpdateTask(function0);
        UiUtils.postDelayed(longValue, (Handler) ResourceTaskRegistry.handlerLazy.getValue(), runnable);
        return new CancelBoardTaskFunction(runnable);
    }
}
