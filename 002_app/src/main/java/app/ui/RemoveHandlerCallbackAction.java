/*
 * Kotlin lambda that removes a captured runnable from the shared main handler and returns Unit.
 */
package app.ui;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveHandlerCallbackAction extends LambdaBase implements Function0 {
    public final Runnable $callback;

    @Override
    public final Object invoke() {
        // The handler is obtained through MainHandler3.handler.getValue() every time the lambda is
        // invoked.
        Handler handler = (Handler) MainHandler3.handler.getValue();
        Runnable callback = this.$callback;
        handler.removeCallbacks(callback);
        return Unit.INSTANCE;
    }

    /**
     * The exact SceneRunnableWrapper instance is stored, because removeCallbacks only removes
     * posts of that same Runnable object.
     */
    public RemoveHandlerCallbackAction(SceneRunnableWrapper wrapper) {
        super(0);
        this.$callback = wrapper;
    }
}
