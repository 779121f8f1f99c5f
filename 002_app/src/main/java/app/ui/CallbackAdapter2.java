/*
 * Adapts a Kotlin no-argument function to the account callback: success runs the function, and
 * cancel does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapter2 implements AccountCallback {
    public final Function0<Unit> callback;

    @Override // X.AccountCallback
    public final void onCancel() {
    }

    @Override // X.AccountCallback
    public final void onSuccess() {
        this.callback.invoke();
    }

    public CallbackAdapter2(Function0<Unit> function0) {
        this.callback = function0;
    }
}
