/*
 * Adapts a Runnable to a Kotlin Function0: each invoke runs it on the calling thread and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction extends LambdaBase implements Function0 {
    public final Runnable runnable;
    @Override
    public final Object invoke() {
        this.runnable.run();
        return Unit.INSTANCE;
    }

    public RunnableAction(Runnable runnable) {
        super(0);
        this.runnable = runnable;
    }
}
