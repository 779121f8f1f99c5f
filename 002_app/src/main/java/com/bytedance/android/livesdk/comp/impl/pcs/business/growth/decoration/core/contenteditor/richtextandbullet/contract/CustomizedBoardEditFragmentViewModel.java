/*
 * A view model for the customized board edit fragment; its default state is an InitialViewState
 * built with 0.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract;

import app.ui.InitialViewState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CustomizedBoardEditFragmentViewModel extends AssemViewModel {
    @Override
    public final ViewState defaultState() {
        return new InitialViewState(0);
    }
}
