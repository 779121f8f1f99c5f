/*
 * View model whose default state is a HeaderState built from three zeros. headerHeight and
 * topInset are mutable ints that start at 0.
 */
package com.ss.android.ugc.aweme.slash.common.component.transparent;

import app.ui.HeaderState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class PoiSlashHeaderLayoutViewModel extends AssemViewModel {
    public int headerHeight;
    public int topInset;

    @Override
    public final ViewState defaultState() {
        return new HeaderState(0, 0, 0);
    }
}
