/*
 * Presents the recharge panel by delegating each RechargeViewContract call to the view model. The
 * lifecycle and click hooks map to auto-refresh and notice calls. The flow getters expose the view
 * model's diamond, header, notice and exchange flows. The three suspending entry points forward to
 * the view model and hide its result.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.NoticesResult;

import java.util.List;

import kotlin.Unit;

public final class RechargePanelPresenter extends BaseUseCase implements RechargeViewContract {

    public final RechargePanelViewModel viewModel;

    @Override
    public final void onCreate() {
        viewModel.startAutoRefresh();
    }

    @Override
    public final void stopAutoRefresh() {
        viewModel.stopAutoRefresh();
    }

    public final void onCloseClick() {
        viewModel.clearNotices();
    }

    public final void onRefreshClick() {
        viewModel.showNotices();
    }

    @Override
    public final void resetState() {
        // Resetting state is routed to the view model's exchange-click handler.
        viewModel.onExchangeClick();
    }

    @Override
    public final Flow<RechargeData> dataFlow() {
        return viewModel.diamondFlow();
    }

    @Override
    public final Flow<HeaderData> statusFlow() {
        return viewModel.headerFlow();
    }

    @Override
    public final Flow<List<NoticesResult.Notice>> noticesFlow() {
        return viewModel.noticesFlow();
    }

    @Override
    public final Flow<WalletExchangeDataEvent> tipFlow() {
        return viewModel.exchangeFlow();
    }

    @Override
    public final Object initialize(Continuation<? super Unit> continuation) {
        Object result = viewModel.initialize(continuation);
        // The suspension marker is passed back unchanged so the caller suspends. Any direct result
        // is replaced by Unit, so callers learn only that the call finished. refresh and loadData
        // below follow the same rule.
        return result == CoroutineSingletons.coroutineSuspended() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object refresh(Continuation<? super Unit> continuation) {
        Object result = viewModel.refresh(continuation);
        return result == CoroutineSingletons.coroutineSuspended() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object loadData(Continuation<? super Unit> continuation) {
        Object result = viewModel.awaitLoad(continuation);
        return result == CoroutineSingletons.coroutineSuspended() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object doExecute(Object param, Continuation continuation) {
        // Returns Unit at once, so runUseCase from BaseUseCase also ends in Unit on any of its
        // paths.
        return Unit.INSTANCE;
    }

    public RechargePanelPresenter(RechargePanelViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }
}
