/*
 * Handles system back presses for CheckoutFragment. The session tracer gets the first chance to
 * consume the press, and if it does not, the fragment handles the exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment;

public final class CheckoutBackCallback extends BackCallback {
    public final CheckoutFragment fragment;

    public CheckoutBackCallback(CheckoutFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // The source is set before the intercept check, so it is recorded even when interceptBack
        // consumes the press.
        fragment.lastBackSource = "system_back";

        if (fragment.sessionTracer.interceptBack(fragment.buildCheckoutConfig())) {
            return;
        }

        fragment.handleExitSource("system_back");
    }
}
