package app.ui;

import kotlin.coroutines.Continuation;

/**
 * Use case that forwards an IapListRequest to the view model's fetchListV3.
 */
public final class RechargeStatusAdapter extends BaseUseCase implements StatusUseCase {
    public final RechargePanelViewModel viewModel;

    public RechargeStatusAdapter(RechargePanelViewModelImpl rechargePanelViewModel) {
        viewModel = rechargePanelViewModel;
    }

    @Override
    public final Object doExecute(Object obj, Continuation continuation) {
        // Any other input type throws ClassCastException.
        IapListRequest iapListRequest = (IapListRequest) obj;
        return this.viewModel.fetchListV3(iapListRequest, continuation);
    }
}
