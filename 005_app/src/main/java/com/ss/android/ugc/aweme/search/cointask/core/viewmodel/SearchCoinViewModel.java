/*
 * View model holding four lazily built values, each made by its own factory through LazyCreator.
 * Only the coin live data has a typed getter.
 */
package com.ss.android.ugc.aweme.search.cointask.core.viewmodel;

import helpers.LazyValue;
import helpers.LazyCreator;
import helpers.CoinLiveDataFactory;
import helpers.UtilsFactory;
import helpers.RepoFactory;
import helpers.HelperFactory;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

public final class SearchCoinViewModel extends ViewModel {
    public final LazyValue coinLiveDataLazy = LazyCreator.create(new CoinLiveDataFactory());
    public final LazyValue utilsLazy = LazyCreator.create(new UtilsFactory());
    public final LazyValue repoLazy = LazyCreator.create(new RepoFactory());
    public final LazyValue helperLazy = LazyCreator.create(new HelperFactory());

    public final NextLiveData<Boolean> getCoinLiveData() {
        // The first read runs CoinLiveDataFactory through the lazy value. The untyped result is
        // cast to NextLiveData, so a factory returning another type would fail here.
        return (NextLiveData) coinLiveDataLazy.getValue();
    }
}
