/*
 * Retention callbacks for the checkout sheet: showing and staying only build a log line with the
 * event level, while leaving records that level on the fragment's view model and then runs the
 * fragment's exit handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment;

public final class CheckoutRetentionListener implements SheetCallback2 {
    public final CheckoutFragment fragment;

    public CheckoutRetentionListener(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override // app.ui.SheetCallback2
    public final void onStay(CheckoutExitEvent event) {
        StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("retention onStay level=").append(event.level));
    }

    @Override // app.ui.SheetCallback2
    public final void onShow(CheckoutExitEvent event) {
        StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("retention onShow level=").append(event.level));
    }

    @Override // app.ui.SheetCallback2
    public final void onLeave(CheckoutExitEvent event) {
        StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("retention onLeave level=").append(event.level));
        // The level is stored before the exit is handled, and the source passed is the fragment's
        // last recorded back source.
        this.fragment.getViewModel().setExitLevel(event.level);
        this.fragment.handleExitSource(this.fragment.lastBackSource);
    }
}
