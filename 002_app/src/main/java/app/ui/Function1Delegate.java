/*
 * Function1 that passes its argument to a delegate, ignores the delegate's result and returns the
 * original argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class Function1Delegate implements Function1 {
    public final Function1 delegate;

    @Override
    public final Object invoke(Object obj) {
        this.delegate.invoke(obj);
        return obj;
    }

    public Function1Delegate(Function1 delegate) {
        this.delegate = delegate;
    }
}
