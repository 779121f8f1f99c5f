/*
 * Adapts a Function0 to Task2: run invokes the function and discards its return value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Task2 {
    public final Function0 function;
    public RunnableAdapter(Function0 function0) {
        super();
        this.function = function0;
    }
    @Override
    public final void run() {
        this.function.invoke();
    }
}
