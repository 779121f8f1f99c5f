/*
 * Stores the reporter as its callback before building a LazyCallbackFactory-backed lazy value in
 * LazyMode.NONE from this holder, so the factory sees the callback already set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyCallbackHolder {
    public Function0<Unit> callback;
    public final LazyValue lazy;

    public LazyCallbackHolder(ValueAnimatorProxyNpeReporter reporter) {
        this.callback = reporter;
        this.lazy = LazyFactory.lazy(LazyMode.NONE, new LazyCallbackFactory(this));
    }
}
