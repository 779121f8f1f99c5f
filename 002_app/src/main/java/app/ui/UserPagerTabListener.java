/*
 * Reacts to load results for a user's tab pager. Both outcomes re-enable scrolling up in the
 * scroll container. When the int argument is 0, they also update the pager view model, with
 * has-loaded set before load-finished. Errors are always reported with the user's uid, which is
 * null when there is no user. A successful load with 0 and a false boolean may show or defer a
 * no-post guide.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2;

public final class UserPagerTabListener implements LoadController {
    public final UserAwemePagerAssemV2 pagerAssem;

    public UserPagerTabListener(UserAwemePagerAssemV2 userAwemePagerAssemV2) {
        this.pagerAssem = userAwemePagerAssemV2;
    }

    /**
     * Load start needs no handling.
     */
    @Override
    public final void onLoadStart(int i) {
    }

    @Override
    public final void onLoadError(int i) {
        ScrollableLayout scrollContainer = this.pagerAssem.scrollContainer;
        if (scrollContainer != null) {
            scrollContainer.setCanScrollUp(true);
        }
        // Only an argument of 0 touches view model state; an error sets both flags to false.
        if (i == 0) {
            JediViewModel viewModel = this.pagerAssem.getPagerViewModel();
            viewModel.getClass();
            viewModel.setState(new HasLoadedStateUpdater(false));
            JediViewModel viewModel2 = this.pagerAssem.getPagerViewModel();
            viewModel2.getClass();
            viewModel2.setState(new LoadFinishedStateUpdater(false));
        }
        UserAwemePagerAssemV2 userAwemePagerAssemV2 = this.pagerAssem;
        User user = userAwemePagerAssemV2.getUser();
        // The error is reported for every argument value, not only 0.
        userAwemePagerAssemV2.reportLoadError(user != null ? user.getUid() : null);
    }

    @Override
    public final void onLoadSuccess(int i, boolean z) {
        ScrollableLayout scrollContainer = this.pagerAssem.scrollContainer;
        if (scrollContainer != null) {
            scrollContainer.setCanScrollUp(true);
        }
        if (i == 0) {
            JediViewModel viewModel = this.pagerAssem.getPagerViewModel();
            viewModel.getClass();
            viewModel.setState(new HasLoadedStateUpdater(true));
            if (!z) {
                User user = this.pagerAssem.getUser();
                // Small accounts that are not of type 2 or 3 get the no-post guide
                if (user != null && user.getFollowerCount() < 1000 && !(user.getAccountType() == 2 || user.getAccountType() == 3)) {
                    // pendingNoPostGuide stays true when neither branch below shows the guide,
                    // leaving it for a later attempt.
                    this.pagerAssem.pendingNoPostGuide = true;
                    // A nonzero IntLazyHolder value shows the guide at once; otherwise it needs
                    // tabType 0 or a restricted author.
                    if (IntLazyHolder.getIntValue() != 0) {
                        this.pagerAssem.showNoPostGuide("auto_no_post_item", user);
                        this.pagerAssem.pendingNoPostGuide = false;
                    } else if (user.tabType == 0 || AuthorUtils.isRestricted(user, false)) {
                        this.pagerAssem.showNoPostGuide("auto_no_post_item", user);
                        this.pagerAssem.pendingNoPostGuide = false;
                    }
                }
            }
            // Load-finished is set last, after has-loaded and after any guide decision.
            JediViewModel viewModel2 = this.pagerAssem.getPagerViewModel();
            viewModel2.getClass();
            viewModel2.setState(new LoadFinishedStateUpdater(true));
        }
    }
}
