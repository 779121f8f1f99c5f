/*
 * Drives two dialogs from a stream of checkout actions: a message dialog while the state is
 * COMPLETING_CHECKOUT, and a loading dialog for any other state. Each update shows the matching
 * dialog if it is not already open. On a new state, update makes that dialog non-cancellable and
 * may schedule the dismiss task on a main-thread handler. Passing null, or calling reset, cancels
 * the pending task, clears the stored state and closes both dialogs.
 */
package app.ui;

import Y.ARunnableS126S0100000_30_I1;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutDialogController {
    /**
     * Bound to the main looper, so the posted task runs on the UI thread.
     */
    public final BPEAHandler handler;
    public final LoadingDialog loadingDialog;
    public final Function0<Unit> onDismiss;
    public final MessageDialog messageDialog;
    public final ARunnableS126S0100000_30_I1 dismissTask;
    /**
     * Last state handled. It is null after reset, so the next non-null action always counts as a
     * change.
     */
    public CheckoutState state;
    /**
     * True while message-dialog mode is active. disableCancel uses it to choose which dialog to
     * lock.
     */
    public boolean showing;
    /**
     * Uptime at which the posted task is due; 0 means no schedule is pending.
     */
    public long dismissTime;

    public final void reset() {
        this.handler.removeCallbacks(this.dismissTask);
        this.dismissTime = 0;
        this.state = null;
        dismissDialogs();
    }

    /**
     * Zeroes dismissTime without removing a posted task, so the next scheduleDismiss removes that
     * task and posts a new one.
     */
    public final void dismissDialogs() {
        this.dismissTime = 0;
        if (this.loadingDialog.isShowing()) {
            ViewUtils.dismissDialog(this.loadingDialog);
        }
        MessageDialog dialog = this.messageDialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
            DialogUtils.onDialogDismissed(dialog);
        }
    }

    /**
     * Relies on showing having been set before the call, as update does.
     */
    public final void disableCancel() {
        if (this.showing) {
            MessageDialog dialog = this.messageDialog;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(null);
            return;
        }
        LoadingDialog loadingDialog = this.loadingDialog;
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setBackCancelable(false);
    }

    public final void update(CheckoutAction checkoutAction) {
        if (checkoutAction == null) {
            reset();
            return;
        }
        boolean isCompleting = checkoutAction.state == CheckoutState.COMPLETING_CHECKOUT;
        // Switching between loading and message mode closes whatever is open before the other
        // dialog is shown.
        if (isCompleting != this.showing) {
            dismissDialogs();
        }
        this.showing = isCompleting;
        if (isCompleting) {
            MessageDialog messageDialog = this.messageDialog;
            if (!messageDialog.isShowing()) {
                messageDialog.setCancelable(false);
                messageDialog.setCanceledOnTouchOutside(false);
                messageDialog.setOnCancelListener(null);
                String str = checkoutAction.message;
                if (str != null) {
                    messageDialog.setMessage(str);
                }
                messageDialog.show();
                DialogUtils.onDialogShown(messageDialog);
                PopupMonitorServiceImpl.Companion.getClass();
                PopupMonitorServiceImpl.monitorDialogShow(messageDialog);
                DialogMonitor.record(messageDialog);
            }
            CheckoutState checkoutState = this.state;
            CheckoutState checkoutState2 = checkoutAction.state;
            // Only a state change locks the dialog, refreshes the message and reschedules.
            // Repeating the same state leaves any pending timer alone.
            if (checkoutState != checkoutState2) {
                this.state = checkoutState2;
                disableCancel();
                String str2 = checkoutAction.message;
                if (str2 != null) {
                    this.messageDialog.setMessage(str2);
                }
                scheduleDismiss(checkoutAction.dismissDelay);
            }
        } else {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (!loadingDialog.isShowing()) {
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setBackCancelable(false);
                ViewUtils.showDialog(loadingDialog);
            }
            CheckoutState checkoutState3 = this.state;
            CheckoutState checkoutState4 = checkoutAction.state;
            if (checkoutState3 != checkoutState4) {
                this.state = checkoutState4;
                disableCancel();
                scheduleDismiss(checkoutAction.dismissDelay);
            }
        }
    }

    /**
     * Schedules only when a delay is given and no earlier schedule is still in the future.
     * Example: at uptime 10000 with dismissTime 0 and delay 3000, dismissTime becomes 13000. A
     * call at 11000 with delay 500 is then ignored, because 13000 > 11000.
     */
    public final void scheduleDismiss(Long l) {
        if (l != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.dismissTime <= elapsedRealtime) {
                this.handler.removeCallbacks(this.dismissTask);
                this.dismissTime = l.longValue() + elapsedRealtime;
                ViewUtils.postDelayed(l.longValue(), this.handler, this.dismissTask);
            }
        }
    }

    public CheckoutDialogController(Context context, Function0<Unit> function0) {
        this.onDismiss = function0;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setShowText(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The loading dialog keeps this cancel listener, although cancelling is turned off here
        // and again by every update.
        loadingDialog.setOnCancelListener(new CancelListener6(this, 5));
        this.loadingDialog = loadingDialog;
        this.messageDialog = new MessageDialog(context);
        this.dismissTask = new ARunnableS126S0100000_30_I1(this, 145);
    }
}
