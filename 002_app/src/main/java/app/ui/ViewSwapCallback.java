/*
 * Swaps a supplied view into the host container through UGenActions.swapView, ignoring a null
 * view.
 */
package app.ui;

import android.view.View;

public final class ViewSwapCallback implements SwapCallback {
    public final UGenContainer host;

    public ViewSwapCallback(UGenContainer host) {
        this.host = host;
    }

    @Override
    public final void onSwap(View view) {
        if (view != null) {
            UGenActions.swapView(this.host, view);
        }
    }
}
