/*
 * Handles a click by passing the holder's stored value to the holder's callback; limitWindow goes
 * to ClickAction unchanged.
 */
package app.ui;

import android.view.View;

public final class CallbackClickListener extends ClickAction {
    public final CallbackHolder callbackHolder;

    /**
     * The clicked view is ignored.
     */
    public final void onClick(View it) {
        CallbackHolder holder = this.callbackHolder;
        holder.callback.invoke(holder.value);
    }

    public CallbackClickListener(long limitWindow, CallbackHolder vat) {
        super(limitWindow);
        this.callbackHolder = vat;
    }
}
