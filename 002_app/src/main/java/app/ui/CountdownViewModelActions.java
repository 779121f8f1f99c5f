/*
 * Adapter that routes each CountdownActions call straight to a BaseCountdownViewModel, with no
 * checks or state of its own.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;

public final class CountdownViewModelActions implements CountdownActions {
    /**
     * Target of every call; it is not null-checked.
     */
    public final BaseCountdownViewModel viewModel;

    public CountdownViewModelActions(BaseCountdownViewModel baseCountdownViewModel) {
        this.viewModel = baseCountdownViewModel;
    }

    @Override
    public void addCountdownUser(CountdownUserState countdownUserState) {
        this.viewModel.addCountdownUser(countdownUserState);
    }

    @Override
    public void removeCountdownUser(CountdownUserState countdownUserState) {
        this.viewModel.removeCountdownUser(countdownUserState);
    }

    @Override
    public void updateFanTicketData(CountdownFanTicketData countdownFanTicketData) {
        // Unlike the other three methods, this sets the value on the view model's fanTicketData
        // holder instead of calling a view-model method.
        this.viewModel.fanTicketData.setValue(countdownFanTicketData);
    }

    @Override
    public void finishCountdownUser(CountdownUserState countdownUserState) {
        this.viewModel.finishCountdownUser(countdownUserState);
    }
}
