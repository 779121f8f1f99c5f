/*
 * When invoked, posts a RemoveListenerFalseAction through MainThreadScheduler.postDelayed with a
 * delay of 0L, passing on the same listener and callback holder. The false callback and the
 * listener removal are therefore scheduled instead of run inline.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedRemoveListenerTrueAction extends LambdaBase implements Function0<Unit> {
    public final ValueRef<Function1<Boolean, Unit>> holder;
    public final ResourceLoadListener2 listener;

    public DelayedRemoveListenerTrueAction(ResourceLoadListener2 listener, ValueRef<Function1<Boolean, Unit>> holder) {
        super(0);
        this.holder = holder;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueRef<Function1<Boolean, Unit>> ref = this.holder;
        ResourceLoadListener2 listener = this.listener;
        // Both actions share one holder, so whichever action runs first consumes the callback.
        MainThreadScheduler.postDelayed(0L, new RemoveListenerFalseAction(listener, ref));
        return Unit.INSTANCE;
    }
}
