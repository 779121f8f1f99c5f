/*
 * Keeps the fragment given at construction and forwards each dialog cancel to it. The
 * DialogInterface argument is never read, so one listener works for any dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.container.PaymentCheckoutFragment;

/** Runs {@code PaymentCheckoutFragment.handleDialogCancel()} when the dialog is cancelled. */
public final class PaymentCheckoutCancelListener implements DialogInterface.OnCancelListener {
    public final PaymentCheckoutFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialog) {
        // This runs once per cancel event, so cancelling twice calls it twice.
        this.fragment.handleDialogCancel();
    }

    public PaymentCheckoutCancelListener(PaymentCheckoutFragment fragment) {
        this.fragment = fragment;
    }
}
