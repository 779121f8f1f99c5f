/*
 * On dialog dismissal, asks the subscription service to handle it with the stored context and
 * payment result. It then removes the dismiss listener from the fragment's loading dialog, if that
 * dialog exists.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment;
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService;

public final class SeriesVipDismissListener implements DialogInterface.OnDismissListener {
    public final SeriesSubscriptionService service;
    public final Context context;
    public final PaymentResult4 callback;
    public final SeriesVipSubscriptionFragment fragment;

    public SeriesVipDismissListener(SeriesSubscriptionService service, Context context, PaymentResult4 paymentResult, SeriesVipSubscriptionFragment fragment) {
        this.service = service;
        this.context = context;
        this.callback = paymentResult;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Handling runs first, so the service sees the dismissal before the loading dialog's
        // listener is detached.
        this.service.handleDismiss(this.context, this.callback);
        Dialog dialog2 = this.fragment.loadingDialog;
        if (dialog2 != null) {
            // After this, a later dismissal of the loading dialog triggers no dismiss listener; a
            // null loading dialog skips the step.
            dialog2.setOnDismissListener(null);
        }
    }
}
