/*
 * View model for the selector loading state, whose default state is a flag holder wrapping false.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.vm;

import app.ui.FlagWrapperHolder;
import app.ui.ValueHolder5;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class SelectorLoadingVM extends AssemViewModel {
    @Override
    public final ViewState defaultState() {
        return new FlagWrapperHolder(new ValueHolder5<>(false));
    }
}
