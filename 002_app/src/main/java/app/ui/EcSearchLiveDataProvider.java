/*
 * Exposes observables owned by an EcSearchFragment: the search page state LiveData, and the middle
 * AI state taken from the fragment's search bar ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchFragment;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarAbility;

public final class EcSearchLiveDataProvider implements EcSearchStateProvider {
    public final EcSearchFragment fragment;

    @Override
    public final NextLiveData<Boolean> getSearchPageStateObservable() {
        return this.fragment.stateLiveData;
    }

    @Override
    public final NextLiveData<Boolean> getEcMiddleAIStateObservable() {
        // The ability can be absent, in which case callers get null instead of an observable.
        ISearchBarAbility ability = this.fragment.searchBarAbility;
        return ability != null ? ability.unchecked() : null;
    }

    public EcSearchLiveDataProvider(EcSearchFragment fragment) {
        this.fragment = fragment;
    }
}
