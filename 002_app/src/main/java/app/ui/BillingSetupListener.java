/*
 * Bridges the billing connection callbacks to a waiting coroutine continuation. A successful or
 * failed setup stores the setup result on the channel's config and then resumes the continuation
 * with that result. A disconnect resumes it with a failure instead. Both paths resume only a
 * continuation that is still active and not cancelled. Any throwable raised while resuming is
 * caught here, so it never reaches the billing code that made the callback.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

import kotlin.Unit;

/** Resumes the waiting continuation once the billing connection is set up or lost. */
public final class BillingSetupListener implements BillingServiceListener {
    public final ActiveJob<BillingSetupResult> restoreContinuation;
    public final IAPGoogleChannel channel;

    public BillingSetupListener(ResumableContinuation restoreContinuation, IAPGoogleChannel channel) {
        this.restoreContinuation = restoreContinuation;
        this.channel = channel;
    }

    @Override
    public final void onSetupFinished(BillingSetupResult billingResult) {
        // The result is stored before the active check, so the channel config records it even when
        // nobody is waiting for it any more.
        channel.getGpConfigInfo$iap_channel_google_release().setupResult = billingResult;
        ActiveJob<BillingSetupResult> continuation = this.restoreContinuation;
        // A continuation that has already finished or been cancelled is left alone and is not
        // resumed.
        if (continuation.isActive() && !continuation.isCancelled()) {
            Continuation2 cont = this.restoreContinuation;
            try {
                ResultWrapper.constructor_impl(billingResult);
                cont.resumeWith(billingResult);
                ResultWrapper.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                ResultWrapper.constructor_impl(new ResultFailure(th));
            }
        }
    }

    @Override
    public final void onServiceDisconnected() {
        ActiveJob<BillingSetupResult> continuation = this.restoreContinuation;
        if (continuation.isActive() && !continuation.isCancelled()) {
            Continuation2 cont = this.restoreContinuation;
            try {
                // A disconnect carries no billing result, so the continuation gets a failure
                // wrapping a BillingError with code -1 instead. This path leaves the channel's
                // stored setupResult unchanged.
                BillingError error = new BillingError(-1, "BillingServiceDisconnected", "GP");
                ResultFailure failure = new ResultFailure(error);
                ResultWrapper.constructor_impl(failure);
                cont.resumeWith(failure);
                ResultWrapper.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                ResultWrapper.constructor_impl(new ResultFailure(th));
            }
        }
    }
}
