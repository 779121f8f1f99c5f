/*
 * Resolves the SAFHelper for the stored SearchRootFragment and its host activity each time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import kotlin.jvm.functions.Function0;

public final class SafHelperActivityProvider extends LambdaBase implements Function0 {
    public final SearchRootFragment fragment;

    public SafHelperActivityProvider(SearchRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchRootFragment searchRootFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so invoke only while attached.
        return SAFHelper.getForFragment(searchRootFragment, searchRootFragment.requireActivity());
    }
}
