/*
 * Adapts a ResultCallback to two optional Kotlin lambdas: results go to onResultAction, success
 * goes to onCompleteAction, and failure is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback implements ResultCallback {
    public final Function0<Unit> onCompleteAction;
    public final Function1<Boolean, Unit> onResultAction;

    @Override
    public final void onResult(Boolean result) {
        // The result is unboxed before the action is checked for null, so a null result throws
        // NullPointerException even when no result action is set.
        boolean value = result;
        Function1<Boolean, Unit> function1 = this.onResultAction;
        if (function1 != null) {
            function1.invoke(value);
        }
    }

    @Override
    public final void onSuccess() {
        Function0<Unit> function0 = this.onCompleteAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onFail() {
    }

    /**
     * Either action may be null, and the matching event is then dropped.
     */
    public BooleanResultCallback(Function0<Unit> onCompleteAction, Function1<? super Boolean, Unit> onResultAction) {
        this.onCompleteAction = onCompleteAction;
        this.onResultAction = (Function1<Boolean, Unit>) onResultAction;
    }

}
