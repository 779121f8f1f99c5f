/*
 * Turns a boolean pause signal into a PauseContinuation launched in the task queue's scope, and
 * returns without waiting for it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PauseToggleHandler extends LambdaBase implements Function1 {
    public final IdlePreloadTaskQueue taskQueue;

    public PauseToggleHandler(IdlePreloadTaskQueue idlePreloadTaskQueue) {
        super(1);
        this.taskQueue = idlePreloadTaskQueue;
    }

    @Override
    public final Object invoke(Object obj) {
        // Because of the unboxing, a null argument throws NullPointerException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        IdlePreloadTaskQueue idlePreloadTaskQueue = this.taskQueue;
        CoroutineLauncher.launch(idlePreloadTaskQueue.scope, null, null, new PauseContinuation(idlePreloadTaskQueue, booleanValue, null), 3);
        return Unit.INSTANCE;
    }
}
