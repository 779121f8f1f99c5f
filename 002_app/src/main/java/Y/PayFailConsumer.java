/*
 * Handles request failures for two owners. For type 0 the owner is a RechargeSheetBase paying with
 * beans. The handler stops its loading UI and picks the shared server or network AdErrorCode,
 * depending on whether the throwable is an ApiException2. It then logs a pay_bean_fail event
 * through the sheet's tracker and reports a PaymentStateChange to the task listener. fromIap picks
 * between the IAP and plain failure callbacks. For type 1 the owner is a SlashFragment, and
 * fromIap is passed as the third argument of handleRequestError.
 */
package Y;

import app.ui.AdErrorCode;
import app.ui.ApiException2;
import app.ui.Consumer2;
import app.ui.PaymentError;
import app.ui.PaymentResultCode;
import app.ui.PaymentSource;
import app.ui.PaymentStateChange;
import app.ui.PaymentTaskBase;
import app.ui.PaymentTracker;
import app.ui.RechargeSheetBase;
import app.ui.StringBuilderUtils;
import app.ui.SubscribeEvents;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment;
import com.ss.android.ugc.aweme.slash.page.SlashFragment;

/**
 * Consumer whose {@code type} selects the pay beans error callback (0) or the slash request error callback (1).
 */
public class PayFailConsumer implements Consumer2 {

    public final int type;
    public Object owner;
    /**
     * For type 0 this also decides whether the get_iap_product_start timestamp is logged; when it
     * is false that slot gets -1.
     */
    public boolean fromIap;

    public PayFailConsumer(final Object owner, final boolean fromiap, final int type) {
        this.type = type;
        this.owner = owner;
        this.fromIap = fromiap;
    }

    public static final void onPayBeansError(final PayFailConsumer self, final Object it) {
        TraceLogger.begin("MinisRechargeAndPayTask@2904.startPayBeans$2");
        Throwable th = (Throwable) it;
        ((RechargeSheetBase) self.owner).stopLoading();
        MinisRechargeFragment minisRechargeFragment = ((RechargeSheetBase) self.owner).rechargeFragment;
        if (minisRechargeFragment != null) {
            minisRechargeFragment.dismissLoading();
        }
        if (th instanceof ApiException2) {
            // serverError is a static object whose code and message are overwritten here from the
            // exception. The message gets a "[Server] " prefix; for example, an error message
            // "timeout" becomes "[Server] timeout".
            AdErrorCode adErrorCode = SubscribeEvents.serverError;
            adErrorCode.code = ((ApiException2) th).getErrorCode();
            adErrorCode.message = StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Server] ").append(((ApiException2) th).getErrorMsg()));
            PaymentTracker paymentTracker = ((RechargeSheetBase) self.owner).tracker;
            int i = adErrorCode.code;
            String str = adErrorCode.message;
            // A null message is logged as an empty string.
            if (str == null) {
                str = "";
            }
            // Timing uses the pay_bean_start timestamp. The error source label is SERVER in this
            // branch and NETWORK in the other.
            PaymentTracker.logEvent(paymentTracker, "pay_bean_fail", i, str, ((RechargeSheetBase) self.owner).tracker.getTimestamp("pay_bean_start"), 0, 0L, self.fromIap ? ((RechargeSheetBase) self.owner).tracker.getTimestamp("get_iap_product_start") : -1L, null, null, 0, "SERVER", null, false, adErrorCode.subCode, adErrorCode.subMessage, adErrorCode, 7088);
            if (self.fromIap) {
                PaymentTaskBase task = (RechargeSheetBase) self.owner;
                int i2 = adErrorCode.code;
                // The shown text is the error's displayMessage, or the task's default error
                // message when that is null.
                String str2 = adErrorCode.displayMessage;
                if (str2 == null) {
                    str2 = task.getDefaultErrorMessage();
                }
                // Only the IAP path then calls finish(false) on the sheet after notifying the
                // listener; the plain path does not call finish.
                task.listener.onIapPayFailed(new PaymentStateChange(PaymentResultCode.SERVER_PAY_FAIL, new PaymentError(i2, null, str2, PaymentSource.SERVER, 2), adErrorCode, 4));
                ((RechargeSheetBase) self.owner).finish(false);
            } else {
                PaymentTaskBase task2 = (RechargeSheetBase) self.owner;
                int i3 = adErrorCode.code;
                String str3 = adErrorCode.displayMessage;
                if (str3 == null) {
                    str3 = task2.getDefaultErrorMessage();
                }
                task2.listener.onPayFailed(new PaymentStateChange(PaymentResultCode.SERVER_PAY_FAIL, new PaymentError(i3, null, str3, PaymentSource.SERVER, 2), adErrorCode, 4));
            }
        } else {
            // Any throwable that is not an ApiException2, null included, is reported with the
            // static networkError object, whose fields are read here but not changed.
            AdErrorCode adErrorCode2 = SubscribeEvents.networkError;
            PaymentTracker paymentTracker2 = ((RechargeSheetBase) self.owner).tracker;
            int i4 = adErrorCode2.code;
            String str4 = adErrorCode2.message;
            if (str4 == null) {
                str4 = "";
            }
            PaymentTracker.logEvent(paymentTracker2, "pay_bean_fail", i4, str4, ((RechargeSheetBase) self.owner).tracker.getTimestamp("pay_bean_start"), 0, 0L, self.fromIap ? ((RechargeSheetBase) self.owner).tracker.getTimestamp("get_iap_product_start") : -1L, null, null, 0, "NETWORK", null, false, adErrorCode2.subCode, adErrorCode2.subMessage, adErrorCode2, 7088);
            if (self.fromIap) {
                PaymentTaskBase task3 = (RechargeSheetBase) self.owner;
                int i5 = adErrorCode2.code;
                String str5 = adErrorCode2.displayMessage;
                if (str5 == null) {
                    str5 = task3.getDefaultErrorMessage();
                }
                task3.listener.onIapPayFailed(new PaymentStateChange(PaymentResultCode.SERVER_PAY_FAIL, new PaymentError(i5, null, str5, PaymentSource.NETWORK, 2), adErrorCode2, 4));
                ((RechargeSheetBase) self.owner).finish(false);
            } else {
                PaymentTaskBase task4 = (RechargeSheetBase) self.owner;
                int i6 = adErrorCode2.code;
                String str6 = adErrorCode2.displayMessage;
                if (str6 == null) {
                    str6 = task4.getDefaultErrorMessage();
                }
                task4.listener.onPayFailed(new PaymentStateChange(PaymentResultCode.SERVER_PAY_FAIL, new PaymentError(i6, null, str6, PaymentSource.NETWORK, 2), adErrorCode2, 4));
            }
        }
        TraceLogger.end("MinisRechargeAndPayTask@2904.startPayBeans$2");
    }

    public static final void onStartRequestError(final PayFailConsumer self, final Object t) {
        TraceLogger.begin("SlashFragment@ca1a.startRequest$4");
        final Throwable it = (Throwable) t;
        SlashFragment.handleRequestError((SlashFragment) self.owner, it, self.fromIap, false, 4, null);
        ((SlashFragment) self.owner).isRequesting = false;
        TraceLogger.end("SlashFragment@ca1a.startRequest$4");
    }

    @Override
    public final void accept(final Object t) {
        switch (type) {
            case 0: onPayBeansError(this, t); return;
            case 1: onStartRequestError(this, t); return;
        }
    }
}
