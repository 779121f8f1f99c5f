/*
 * Collects recharge events from a flow and turns each one into an effect on the body view model.
 * Retry and amount events need a package selected in the view model's current state and are
 * dropped when none is selected. Custom input events are wrapped directly. An amount event becomes
 * an order-success effect with a diamond source when it succeeds, or an error effect built from an
 * ApiError when it fails. Each emitted effect passes false as emitEffect's second argument, and
 * emit always completes with Unit.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RechargeStateCollector<T> implements FlowCollector {
    public final RechargePanelBodyViewModel viewModel;
    /**
     * When false, retry events are ignored entirely.
     */
    public final boolean allowRetry;

    public RechargeStateCollector(boolean z, RechargePanelBodyViewModel rechargePanelBodyViewModel) {
        this.allowRetry = z;
        this.viewModel = rechargePanelBodyViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        RechargeEvent rechargeEvent = (RechargeEvent) obj;
        if (rechargeEvent instanceof RetryEvent) {
            if (!this.allowRetry) {
                return Unit.INSTANCE;
            }
            // The selected package is read when the event arrives, not when the collector was
            // created.
            IapProduct iapItem = ((ProductLoader) this.viewModel.getState()).panelState.selectedPackage;
            if (iapItem == null) {
                return Unit.INSTANCE;
            }
            this.viewModel.emitEffect(new RetryEffect(iapItem), false);
        } else if (rechargeEvent instanceof CustomInputEvent) {
            this.viewModel.emitEffect(new CustomInputEffect((CustomInputEvent) rechargeEvent), false);
        } else if (rechargeEvent instanceof AmountEvent) {
            IapProduct iapItem = ((ProductLoader) this.viewModel.getState()).panelState.selectedPackage;
            if (iapItem == null) {
                return Unit.INSTANCE;
            }
            AmountEvent amountEvent = (AmountEvent) rechargeEvent;
            RechargeEffect effect;
            if (amountEvent.success) {
                String productId = iapItem.productId;
                String token = amountEvent.token;
                Integer amountValue = amountEvent.amount;
                // A missing amount becomes 0, and the current user's id is turned into a string
                // for the diamond source.
                int amount = amountValue != null ? amountValue.intValue() : 0;
                String userId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
                DiamondSource diamondSource = new DiamondSource(amount, productId, token, userId, false, 16);
                effect = new OrderSuccessEffect(iapItem, diamondSource);
            } else {
                Integer codeValue = amountEvent.code;
                // A null code gives 0 as the numeric code but the text "null" through
                // String.valueOf(Object). A null message gives an empty message string, while the
                // Exception keeps a null message.
                int code = codeValue != null ? codeValue.intValue() : 0;
                String codeText = String.valueOf(amountEvent.code);
                String message = amountEvent.message;
                String value = message == null ? "" : message;
                Exception exception = new Exception(amountEvent.message);
                ApiError apiError = new ApiError(2, -206, code, codeText, value, "", exception, null, null, 0, 0, null, 3968, null);
                // The mapped error comes from the same ApiError whose code getters are read next,
                // so the effect carries both the raw codes and the mapped form.
                MappedError mappedError = ErrorMapper.map(apiError);
                int errorCode = apiError.getErrorCode();
                int detailCode = apiError.getDetailCode();
                String mappedErrorCode = apiError.getMappedErrorCode();
                String mappedErrorMessage = apiError.getMappedErrorMessage();
                effect = new ErrorEffect(errorCode, detailCode, mappedErrorCode, mappedErrorMessage, mappedError);
            }
            this.viewModel.emitEffect(effect, false);
        }
        return Unit.INSTANCE;
    }
}
