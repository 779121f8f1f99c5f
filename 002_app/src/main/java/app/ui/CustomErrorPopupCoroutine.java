/*
 * Runs as a coroutine body that shows the recharge-failure notice for a prompt-style pay error. It
 * fills an ErrorReportInfo from the error and request params, builds a notice whose params carry
 * the diamond, and reports whether the notice manager displayed it. create copies the captured
 * activity, error, params and diamond into a fresh instance. invoke then runs that instance
 * straight through, since the body has no suspension points. The result is
 * NoticeStatus.ACKNOWLEDGE when the notice is shown and null otherwise, so callers must accept
 * null.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.wallet.Diamond;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.framework.dialog.CreateOrderErrorDialogService$showCustomErrorPopup$2", f = "CreateOrderErrorDialogService.kt", l = {}, m = "invokeSuspend")
public final class CustomErrorPopupCoroutine extends SuspendLambda implements Function2 {
    public final RechargeRequestParams $rp;
    public final Diamond $diamond;
    public final Activity $activity;
    public final PromptException $payError;

    public CustomErrorPopupCoroutine(Activity activity, PromptException promptException, RechargeRequestParams rechargeRequestParams, Diamond diamond, Continuation continuation) {
        // Arity 2 covers the receiver plus the continuation.
        super(2, continuation);
        this.$rp = rechargeRequestParams;
        this.$diamond = diamond;
        this.$activity = activity;
        this.$payError = promptException;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RechargeRequestParams rechargeRequestParams = this.$rp;
        Diamond diamond = this.$diamond;
        return (Continuation<Unit>) (Continuation) new CustomErrorPopupCoroutine(this.$activity, this.$payError, rechargeRequestParams, diamond, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the new instance with Unit as its initial result.
        return ((CustomErrorPopupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateOrderErrorDialogService@fb5c.showCustomErrorPopup$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows immediately if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ErrorReportInfo errorReportInfo = new ErrorReportInfo();
        // PromptException is assigned to ApiErrorCodeException without a cast, so it is a subtype
        // and its error code is always available.
        ApiErrorCodeException payError = this.$payError;
        RechargeRequestParams rechargeRequestParams = this.$rp;
        errorReportInfo.errorCode = payError.getErrorCode();
        errorReportInfo.chargeSource = rechargeRequestParams.chargeSource;
        errorReportInfo.fromRecharge = true;
        errorReportInfo.error = payError;
        NotificationSettingsItem notificationSettingsItem = NoticeBuilder.build(errorReportInfo, this.$rp.copyWithDiamond(this.$diamond));
        String source = this.$diamond.isTikTokPayment() ? "tiktok" : "google_play";
        // Displayed notices map to ACKNOWLEDGE; any notice the manager declines yields null.
        NoticeStatus status = NoticeManager.getInstance().showNotice(this.$activity, notificationSettingsItem, "recharge_pay_fail", source).isShown() ? NoticeStatus.ACKNOWLEDGE : null;
        // Skipped if notice building or display throws, leaving the trace section open.
        TraceLogger.end("CreateOrderErrorDialogService@fb5c.showCustomErrorPopup$2");
        return status;
    }
}
