/*
 * View model for the text color style picker: its state starts as ColorStyleViewState(0), and it
 * lazily reads the FullCustomizedBoardHierarchyData value of AssemState4 through a channel value
 * provider.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.color;

import app.ui.AssemState4;
import app.ui.ChannelValueProvider;
import app.ui.ColorStyleViewState;
import app.ui.LazyValue3;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class BoardTextSelectColorStyleViewModel extends AssemViewModel {
    public final LazyValue3 hierarchyData = new LazyValue3<>(true, new ChannelValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));

    @Override
    public final ViewState defaultState() {
        return new ColorStyleViewState(0);
    }
}
