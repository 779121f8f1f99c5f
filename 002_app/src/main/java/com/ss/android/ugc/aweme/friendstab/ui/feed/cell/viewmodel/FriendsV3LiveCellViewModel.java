/*
 * Gives this assem view model its starting state, a LiveCellState constructed with 0.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel;

import app.ui.LiveCellState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class FriendsV3LiveCellViewModel extends AssemViewModel {
    @Override
    public final ViewState defaultState() {
        return new LiveCellState(0);
    }
}
