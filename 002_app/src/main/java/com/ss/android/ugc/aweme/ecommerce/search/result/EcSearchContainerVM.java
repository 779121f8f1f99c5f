/*
 * Assem view model for the search result container, holding the current TabType, the TabList, a
 * ContainerState and a NextLiveData of tab indices.
 */
package com.ss.android.ugc.aweme.ecommerce.search.result;

import app.ui.ContainerState;
import app.ui.ContainerStateImpl;
import app.ui.TabList;
import app.ui.TabType;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

public final class EcSearchContainerVM extends AssemViewModel {
    public ContainerState containerState;
    public TabType currentTab;
    public final NextLiveData<Integer> tabIndexLiveData = new NextLiveData<>();
    public TabList tabList;

    @Override
    public final ViewState defaultState() {
        // This starting ViewState is separate from the containerState field, which stays null
        // until assigned.
        return new ContainerStateImpl(0);
    }
}
