/*
 * Holds the state of the inbox search results container: a string-keyed map of tab protocols and a
 * default ContainerState built with 0.
 */
package com.ss.android.ugc.aweme.inbox.search.vm;

import app.ui.ContainerState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol;

import java.util.Map;

public final class InboxSearchResultContainerVM extends AssemViewModel {
    /**
     * Null until assigned from outside; nothing here fills it.
     */
    public Map<String, ? extends InboxSearchTabProtocol> tabProtocols;

    @Override
    public final ViewState defaultState() {
        return new ContainerState(0);
    }
}
