package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility;
import com.bytedance.android.livesdk.wallet.Diamond;

/**
 * Forwards voucher actions to a RechargePanelListener and, on close, to the body dialog ability.
 * Both targets may be null. Each callback checks its target first, so with no presenter a
 * forwarded action does nothing.
 */
public abstract class RechargePanelBridge implements VoucherActionProvider {
    public final RechargePanelListener presenter;
    public final RechargePanelBodyDialogAbility ability;

    @Override
    public final void onCloseAbility() {
        if (this.ability != null) {
            // Closing is reported to the dialog ability as a payment success.
            this.ability.onPaymentSuccess();
        }
    }

    @Override
    public final void onDiamondSelected(Diamond diamond) {
        if (presenter != null) {
            presenter.onDiamondSelected(diamond);
        }
    }

    @Override
    public final void onRefresh() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public final void onOrderCreated(ApiError2 order) {
        if (presenter != null) {
            presenter.onOrderCreated(order);
        }
    }

    @Override
    public final void onPaymentError(String error) {
        if (presenter != null) {
            presenter.onPaymentError(error);
        }
    }

    @Override
    public final void onSizeChanged(int height, int duration) {
        if (presenter != null) {
            presenter.onSizeChanged(height, duration);
        }
    }

    @Override
    public final void onAnimateEnd(boolean flag, int index, RechargeItem2 item) {
    }


    public RechargePanelBridge(RechargePanelListener listener, RechargePanelBodyDialogAbility ability) {
        this.presenter = listener;
        this.ability = ability;
    }
}
