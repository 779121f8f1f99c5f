/*
 * Adapts a Kotlin Function1 to DoneCallback2: onDone boxes the int result and passes it to the
 * wrapped function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoneCallbackAdapter implements DoneCallback2 {
    public final Function1<Integer, Unit> callback;

    public DoneCallbackAdapter(Function1<? super Integer, Unit> function1) {
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final void onDone(int i) {
        this.callback.invoke(Integer.valueOf(i));
    }
}
