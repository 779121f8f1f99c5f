/*
 * Runs an optional action only when a NEW_BIND event arrives. Other events, a null action (the
 * no-argument constructor's default) and onUnbind all do nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultBindCallback implements ViewBindingCallback {
    public final Function0<Unit> onBind;

    public DefaultBindCallback() {
        this(null);
    }

    public DefaultBindCallback(Function0<Unit> onBind) {
        this.onBind = onBind;
    }

    @Override
    public void onBindEvent(BindEvent bindEvent) {
        if (bindEvent == BindEvent.NEW_BIND && onBind != null) {
            onBind.invoke();
        }
    }

    @Override
    public void onUnbind() {
        // no-op
    }
}
