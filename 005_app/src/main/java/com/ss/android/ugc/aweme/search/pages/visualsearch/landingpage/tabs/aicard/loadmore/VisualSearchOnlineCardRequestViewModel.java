/*
 * Abstract base for online card request view models, typed by request parameters and an
 * OnlineRequestState, adding only a mutable request-state holder.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore;

import common.ListState2;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import state.OnlineRequestState;

public abstract class VisualSearchOnlineCardRequestViewModel<REQUEST_PARAM, ONLINE_REQUEST_STATE extends OnlineRequestState> extends AssemViewModel<ONLINE_REQUEST_STATE> {
    public ListState2<?> requestStateHolder;
}
