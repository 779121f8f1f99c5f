/*
 * Turns the cancelling of a payment dialog into a CANCEL PaymentError, with no diamond source and
 * an error mapped from null, and delivers it to the presenter's message listener.
 */
package app.ui;

import android.content.DialogInterface;

import alrelin.api.wallet.tiktok.GetABSStatusResponse;

public final class PayCancelListener implements DialogInterface.OnCancelListener {
    public final ContextHolder2 presenter;

    public PayCancelListener(ContextHolder2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MessageListener2 listener = this.presenter.messageListener;
        // With no listener attached, the cancel is dropped silently.
        if (listener != null) {
            PaymentStatus paymentStatus = PaymentStatus.CANCEL;
            GetABSStatusResponse.ABSData absData = ApiErrorMapper.absData;
            listener.attach(new PaymentError(paymentStatus, null, ApiErrorMapper.toApiError(null)));
        }
    }
}
