/*
 * View model for the convert-style item assem; it adds no behavior and starts from an
 * InitialViewState built with 0.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.image;

import app.ui.InitialViewState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class TakoAIImageConvertStyleVM extends AssemViewModel {
    @Override
    public ViewState defaultState() {
        return new InitialViewState(0);
    }
}
