/*
 * Applies a state string to a page. It parses the string into params, updates the page view model
 * with them, and then reloads the page data.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.pipo.stellar.base.page.StellarPageFragment;
import com.bytedance.pipo.stellar.base.page.StellarPageViewModel;

/**
 * PageStateUpdater：页面状态更新器。
 */
public
final
class PageStateUpdater {


    public final Fragment fragment;

    public static final int DEFAULT_STATE = 0;

    public PageStateUpdater(StellarPageFragment fragment) {
        this.fragment = fragment;
    }

    public final void applyState(String state) {

        Fragment fragment = this.fragment;
        // Does nothing unless the fragment is a StellarPageFragment, which also makes a null
        // fragment a no-op.
        if (fragment instanceof StellarPageFragment) {
            StellarPageFragment pageFragment = (StellarPageFragment) fragment;

            AssemVMLazy viewModelLazy = pageFragment.viewModelLazy;
            StellarPageViewModel viewModel = (StellarPageViewModel) viewModelLazy.getValue();

            viewModel.updatePageParams(StellarEventHelper.parseParams(state));
            // The reload starts only after the new params have been set on the view model.
            viewModel.loadData(null);

        }
    }
}
