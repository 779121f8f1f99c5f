/*
 * Hides a fragment's middle floating coin view by posting false to the visibility LiveData of its
 * SearchMiddleFloatingViewModel, but only when CoinConfigManager reports middle visibility as
 * enabled; otherwise the LiveData keeps its current value.
 */
package com.ss.android.ugc.aweme.search.cointask.core.spi;

import helpers.LazyValue;
import app.ui.CoinConfigManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchMiddleFloatingViewModel;
import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchCoinViewModelBridgeService;

public final class SearchCoinViewModelBridgeServiceImpl implements ISearchCoinViewModelBridgeService {
  @Override
  public void hideMiddleFloatingView(Fragment fragment) {
    // ViewModelProviders returns the fragment-scoped instance, the same one that
    // setMiddleFloatingVisible in the blank page service writes.
    SearchMiddleFloatingViewModel viewModel =
        ViewModelProviders.of(fragment).get(SearchMiddleFloatingViewModel.class);
    ((SearchMiddleFloatingViewModel) viewModel).getClass();
    LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.instanceLazy;
    if (CoinConfigManager.getInstance().isMiddleVisibleEnabled()) {
      ((MutableLiveData) viewModel.visibleLiveData).setValue(Boolean.FALSE);
    }
  }
}
