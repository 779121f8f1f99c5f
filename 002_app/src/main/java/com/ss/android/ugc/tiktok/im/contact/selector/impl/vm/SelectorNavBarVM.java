/*
 * View model for the selector navigation bar, starting from a freshly built NavBarState.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.vm;

import app.ui.NavBarState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class SelectorNavBarVM extends AssemViewModel {
    @Override
    public final ViewState defaultState() {
        return new NavBarState();
    }
}
