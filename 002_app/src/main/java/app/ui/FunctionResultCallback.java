/*
 * Adapts a Kotlin Function1 to ResultCallback34, boxing each int result with Integer.valueOf and
 * discarding the Unit return value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionResultCallback implements ResultCallback34 {
    public final Function1<Integer, Unit> callback;

    public FunctionResultCallback(Function1<? super Integer, Unit> function1) {
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final void onResult(int i) {
        this.callback.invoke(Integer.valueOf(i));
    }
}
