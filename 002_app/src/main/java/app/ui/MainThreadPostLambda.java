/*
 * A one-argument function that posts a MainThreadRunnable3 to the main thread and returns Unit.
 * The runnable carries the argument and the owning location event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainThreadPostLambda extends LambdaBase implements Function1 {

    public final LocationEvent owner;

    @Override
    public final Object invoke(Object value) {
        ViewUtils4.runOnMainThread(new MainThreadRunnable3(value, owner));
        return Unit.INSTANCE;
    }

    public MainThreadPostLambda(LocationEvent event) {
        super(1);
        this.owner = event;
    }
}
