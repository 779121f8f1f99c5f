/*
 * Adapts a ClickHandler to a view click listener; every click calls handle, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final ClickHandler handler;

    @Override
    public final void onClick(View view) {
        this.handler.handle();
    }

    public ClickDelegate(ClickHandler clickHandler) {
        this.handler = clickHandler;
    }
}
