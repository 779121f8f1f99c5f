/*
 * A coroutine block that, when invoked, posts the stored broadcast action to EventBus4 and returns
 * Unit at once without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Forwards a received broadcast action to the app's event bus. */
public final class ActionEventTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Fixed at construction, so each invoke posts the same action again.
     */
    public final String action;

    public ActionEventTask(String action, Continuation<? super Unit> completion) {
        this.action = action;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        EventBus4.post(action);
        return Unit.INSTANCE;
    }
}
