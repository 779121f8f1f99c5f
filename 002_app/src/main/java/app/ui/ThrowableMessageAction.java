/*
 * Supplies the captured throwable's toString text, its class name plus any message, only when
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ThrowableMessageAction extends FunctionBase implements Function0<Object> {
    public final Throwable error;

    public ThrowableMessageAction(Throwable th) {
        super(0);
        this.error = th;
    }

    @Override
    public final Object invoke() {
        return this.error.toString();
    }
}
