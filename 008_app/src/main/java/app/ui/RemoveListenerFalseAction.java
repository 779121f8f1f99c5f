/*
 * Delivers false to the callback stored in the shared holder, clears the holder, and removes the
 * listener from MessageCenter.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveListenerFalseAction extends LambdaBase implements Function0<Unit> {
    public final ValueRef<Function1<Boolean, Unit>> holder;

    public final ResourceLoadListener2 listener;

    public RemoveListenerFalseAction(ResourceLoadListener2 listener, ValueRef<Function1<Boolean, Unit>> holder) {
        super(0);
        this.holder = holder;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.holder.element;
        if (function1 != null) {
            // The callback fires only if the holder still has one.
            function1.invoke(Boolean.FALSE);
        }
        // Clearing the holder after the call means the callback runs at most once across all
        // actions sharing this holder. A later run finds null and only removes the listener.
        this.holder.element = null;
        MessageCenter.removeListener(this.listener);
        return Unit.INSTANCE;
    }
}
