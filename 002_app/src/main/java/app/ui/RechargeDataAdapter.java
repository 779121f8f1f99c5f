/*
 * Use case that passes each request to the view model's fetchDiamonds suspend call and returns
 * that call's result unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public final class RechargeDataAdapter extends BaseUseCase implements DiamondListUseCase {
    public final RechargePanelViewModel viewModel;

    public RechargeDataAdapter(RechargePanelViewModelImpl rechargePanelViewModel) {
        viewModel = rechargePanelViewModel;
    }

    @Override
    public final Object doExecute(Object obj, Continuation continuation) {
        // Input that is not a DiamondsRequest fails here with a ClassCastException.
        DiamondsRequest diamondsRequest = (DiamondsRequest) obj;
        return viewModel.fetchDiamonds(diamondsRequest, continuation);
    }
}
