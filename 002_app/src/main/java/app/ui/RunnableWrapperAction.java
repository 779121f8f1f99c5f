/*
 * Function0 wrapper that accepts only a RunnableTask and stores it as a Runnable; each invoke runs
 * it synchronously and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableWrapperAction extends LambdaBase implements Function0 {
    public final Runnable runnable;
    @Override
    public final Object invoke() {
        this.runnable.run();
        return Unit.INSTANCE;
    }

    public RunnableWrapperAction(RunnableTask runnableTask) {
        super(0);
        this.runnable = runnableTask;
    }
}
