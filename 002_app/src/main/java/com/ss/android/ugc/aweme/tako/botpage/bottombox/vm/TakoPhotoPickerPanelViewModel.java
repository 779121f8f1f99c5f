/*
 * View model whose initial state is a PickerPanelState built with 0, which holds until the state
 * is first updated.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.vm;

import app.PickerPanelState;
import app.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class TakoPhotoPickerPanelViewModel extends AssemViewModel {
    @Override
    public final ViewModelState defaultState() {
        return new PickerPanelState(0);
    }
}
