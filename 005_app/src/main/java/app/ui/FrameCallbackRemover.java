/*
 * Unregisters the held frame callback from the choreographer. The throwable argument is ignored,
 * so removal happens whether or not one is passed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameCallbackRemover extends LambdaBase implements Function1<Throwable, Unit> {
    public final FrameCallbackImpl frameCallback;

    public FrameCallbackRemover(FrameCallbackImpl frameCallbackImpl) {
        super(1);
        this.frameCallback = frameCallbackImpl;
    }

    @Override
    public Object invoke(Object th) {
        AndroidUtils.getChoreographer().removeFrameCallback(this.frameCallback);
        return Unit.INSTANCE;
    }
}
