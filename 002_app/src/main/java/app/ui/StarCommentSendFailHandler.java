/*
 * Error handler for a failed star comment send. While the fragment still has a context, it logs a
 * send-failure event with the error code, entry point and gear type. For prompt errors it then
 * either lets the wallet exception handler run and report the consume error, or toasts the server
 * prompt unless the code is one of three listed ones. Either way, the caller's listener, if still
 * alive, receives the error.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.BalanceStruct;

import java.util.List;

public final class StarCommentSendFailHandler<T> implements Consumer2 {
    public final FragmentHolder fragmentHolder;
    public final StarCommentSendParams params;

    public StarCommentSendFailHandler(FragmentHolder holder, StarCommentSendParams params) {
        this.fragmentHolder = holder;
        this.params = params;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("StarCommentSender@43e4.sendInternal$2");
        Throwable error = (Throwable) o;
        final FragmentHolder holder = this.fragmentHolder;
        StarCommentSendParams params = this.params;
        int mode = params.mode;
        // With no context, as for a detached fragment, the event, the wallet handling and the
        // toast are all skipped, but the listener is still told.
        Context context = holder.fragment.getContext();
        if (context != null) {
            final int gearType = params.gearType;
            final String enterFrom = params.enterFrom;
            String gearTypeName = "";
            String enterFromValue = enterFrom != null ? enterFrom : "";
            // Gear type 10 is reported as basic and 20 as up_grade; any other value reports an
            // empty string.
            if (gearType == 10) {
                gearTypeName = "basic";
            } else if (gearType == 20) {
                gearTypeName = "up_grade";
            }
            EventBuilder3 builder = EventFactory.create("livesdk_star_comment_send_fail");
            builder.addCommonParams();
            EventHelper.appendBaseParams(builder);
            EventHelper.appendError(builder, error, "error_code");
            builder.put(enterFromValue, "enter_from");
            builder.put(gearTypeName, "gear_type");
            builder.send();
            if (error instanceof PromptException) {
                // Errors with these codes get no toast from this handler when the wallet cannot
                // handle them.
                List<Integer> substitutableErrorCode = ListUtils.listOf(new Integer[]{4038005, 4038007, 4038039});
                if (ServiceLocator7.getService(IWalletService.class).walletException().canHandle(error)) {
                    // Mode 0 passes 1002, a pay amount of 0 and skips the live recharge; any other
                    // mode passes a pay amount of 15 and a mode value worked out below.
                    int mode0 = mode == 0 ? 1002 : 15;
                    int payAmount = mode == 0 ? 0 : 15;
                    boolean skipFaLiveRecharge = mode == 0;
                    // For a nonzero mode the value is 0 when the wallet has a balance struct with
                    // exchange info for a valid user; otherwise, for example when validUser is
                    // false, it is 1.
                    if (payAmount == 15) {
                        BalanceStruct balanceStruct = ServiceLocator7.getService(IWalletService.class).walletCenter().getBalanceStruct();
                        mode0 = (balanceStruct == null || balanceStruct.exchangeInfo == null || !balanceStruct.validUser) ? 1 : 0;
                    }
                    ServiceLocator7.getService(IWalletService.class).walletException().handle(context, error, payAmount, mode0, skipFaLiveRecharge, "star_comment");
                    ServiceLocator7.getService(IWalletService.class).walletExchange()
                            .reportConsumeError(holder.roomOwnerId, ((ApiErrorCodeException) error).getErrorCode(), params.enabled, params.mode, "star_comment", "star_comment", params.amount, null);
                } else {
                    PromptException exception = (PromptException) error;
                    if (!substitutableErrorCode.contains(exception.getErrorCode())) {
                        String msg = exception.getPrompt();
                        // Null or blank prompts are not shown.
                        if (msg != null && ViewUtils4.isNotBlank(msg)) {
                            ToastUtils.showText(exception.getPrompt());
                        }
                    }
                }
            }
        }
        // The listener is held weakly, so a listener that has already been collected is skipped
        // silently.
        StarCommentSendListener listener = this.params.listenerRef.get();
        if (listener != null) {
            listener.onError(error);
        }
        TraceLogger.endSection("StarCommentSender@43e4.sendInternal$2");
    }
}
