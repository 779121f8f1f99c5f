/*
 * Handles a failed create-order call in the recharge flow. It takes the throwable, derives an
 * error code, and asks the wallet service whether that code is a custom error it handles; only
 * then does it show a notice or dialog. The constructor captures the whole purchase context
 * (context, order params, diamond, controller, retry hooks, dismiss callback) so that invoke can
 * pass it on to RetryPurchaseCallback. The Boolean result tells the caller whether the error was
 * consumed. When it is false, nothing is shown and the controller is not touched.
 */
package app.ui;

import Y.CustomErrorRunnable;

import android.content.Context;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.livesetting.wallet.RomaWebRedirectForCustomErrorSetting;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.bytedance.android.livesdk.wallet.Diamond;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Arity-1 function (super(1)) whose invoke receives the Throwable and returns the handled flag as
 * a boxed Boolean.
 */
public final class CreateOrderErrorHandler extends LambdaBase implements Function1 {
    public final Context $context;
    public final MessageListener2 $controller;
    public final Diamond $diamond;
    public final Function0<Unit> $onDismiss;
    public final RechargeRequestParams $orderParams;
    public final boolean $realSupportRedirectUrl;
    public final LifecycleCompat $retry;
    /**
     * Holder for the retry flow's own error handler, passed unchanged to the retry callback.
     */
    public final ValueHolder<Function1<Throwable, Boolean>> $retryFlowError;
    public final String $retrySendSource;
    public final int $sourceType;
    public final Long $time;

    public CreateOrderErrorHandler(MessageListener2 messageListener2, Diamond diamond, RechargeRequestParams rechargeRequestParams, Context context, ValueHolder<Function1<Throwable, Boolean>> retryFlowError, int sourceType, Long time, LifecycleCompat lifecycleCompat, String retrySendSource, boolean z, Function0<Unit> function0) {
        super(1);
        this.$controller = messageListener2;
        this.$diamond = diamond;
        this.$orderParams = rechargeRequestParams;
        this.$context = context;
        this.$retryFlowError = retryFlowError;
        this.$sourceType = sourceType;
        this.$time = time;
        this.$retry = lifecycleCompat;
        this.$retrySendSource = retrySendSource;
        this.$realSupportRedirectUrl = z;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Only a PromptException supplies a real code, read through ApiErrorCodeException, which
        // it extends. Any other throwable gets -1 and a CustomErrorExtra built from null, so an
        // IOException yields code -1 and an empty extra.
        boolean isPromptException = th instanceof PromptException;
        int errorCode;
        if (isPromptException) {
            errorCode = ((ApiErrorCodeException) th).getErrorCode();
        } else {
            errorCode = -1;
        }
        IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
        CustomErrorExtraCompanion extraCompanion = CustomErrorExtra.Companion;
        Exception promptException = isPromptException ? (Exception) th : null;
        extraCompanion.getClass();
        CustomErrorExtra customErrorExtra = CustomErrorExtraCompanion.from(promptException);
        // This decision gates everything below; when it is false the method returns false without
        // tracking, UI or controller calls.
        boolean handled = walletService.walletException().handlesCustomError(customErrorExtra, errorCode);
        if (handled) {
            // The redirect setting is keyed by the code as a string, so code 1234 is looked up as
            // "1234". Tracking happens only when that lookup matches.
            if (RomaWebRedirectForCustomErrorSetting.INSTANCE.shouldRedirectToRoma(String.valueOf(errorCode))) {
                CustomErrorTracker.INSTANCE.trackCustomError(this.$controller, -1, errorCode, th, this.$diamond.iapId);
            }
            Diamond diamond;
            MessageListener2 controller;
            // diamond and controller are assigned inside the argument list. Java evaluates
            // arguments left to right, so both locals are set before the CustomErrorRunnable below
            // reads them.
            RetryPurchaseCallback retryCallback = new RetryPurchaseCallback(this.$context, this.$orderParams, customErrorExtra, this.$retryFlowError, diamond = this.$diamond, controller = this.$controller, this.$sourceType, this.$time, this.$retry, this.$retrySendSource, this.$realSupportRedirectUrl, this.$onDismiss);
            CustomErrorRunnable errorRunnable = new CustomErrorRunnable(controller, th, errorCode, diamond, 2);
            // The notice path needs both the service's permission and a prompt exception. The
            // isPromptException check is what makes the cast on the next line sound.
            if (walletService.walletException().canShowNotice(th) && isPromptException) {
                ApiErrorCodeException codeException = (ApiErrorCodeException) th;
                ErrorReportInfo errorReportInfo = new ErrorReportInfo();
                errorReportInfo.errorCode = codeException.getErrorCode();
                RechargeRequestParams orderParams = this.$orderParams;
                errorReportInfo.chargeSource = orderParams.chargeSource;
                errorReportInfo.fromRecharge = true;
                errorReportInfo.error = codeException;
                // The notice is built from order params copied with the diamond that failed, so it
                // describes the attempted package.
                NotificationSettingsItem notificationSettingsItem = NoticeBuilder.build(errorReportInfo, orderParams.copyWithDiamond(this.$diamond));
                // Confirming the notice runs the custom-error runnable, while dismissing it starts
                // the retry callback.
                notificationSettingsItem.confirmAction = errorRunnable;
                notificationSettingsItem.dismissAction = retryCallback;
                // The source tag is "tiktok" for TikTok payments and "google_play" otherwise.
                if (!NoticeManager.getInstance().showNotice(this.$context, notificationSettingsItem, "recharge_pay_fail", this.$diamond.isTikTokPayment() ? "tiktok" : "google_play")
                        .isShown()) {
                    // If the notice manager did not display the notice, the same dialog as the
                    // else branch is used, so one of the two UIs still appears.
                    KycDialogs.handleError(this.$context, th, retryCallback, errorRunnable, this.$orderParams.chargeSource, 1001, true);
                }
            } else {
                KycDialogs.handleError(this.$context, th, retryCallback, errorRunnable, this.$orderParams.chargeSource, 1001, true);
            }
            // The controller may be null. When present, it is told visibility is true after
            // whichever UI was chosen.
            MessageListener2 messageListener2 = this.$controller;
            if (messageListener2 != null) {
                messageListener2.onVisibilityChanged(true);
            }
        }
        return handled;
    }
}
