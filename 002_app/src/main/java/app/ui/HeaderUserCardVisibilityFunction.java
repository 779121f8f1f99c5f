/*
 * Decides whether the header's recommended-user card is shown. It compares the user's follower
 * count with a configured threshold, then checks the state's user, its loading flag and its
 * account type.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardUserComponent;

import kotlin.jvm.functions.Function0;

public final class HeaderUserCardVisibilityFunction extends BaseLambda implements Function0<Boolean> {
    public final HeaderRecommendUserCardUserComponent component;

    public HeaderUserCardVisibilityFunction(HeaderRecommendUserCardUserComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public Boolean invoke() {
        AssemViewModel assemViewModel = component.getViewModel89();
        User user = ((HeaderUserState) assemViewModel.getState_2()).user;
        boolean visible = false;
        // A missing user counts as having 0 followers.
        int followerCount = user != null ? user.getFollowerCount() : 0;
        FollowThresholdConfig.Companion.getClass();
        // Take a threshold of 1000, with showHorizontalListUnderThreshold false and
        // showHorizontalListAboveThreshold true: a count of 500 fails the first test and hides the
        // card, while a count of 1500 passes both tests.
        if ((FollowThresholdConfig.getConfig().showHorizontalListUnderThreshold || followerCount >= FollowThresholdConfig.getConfig().followCount)
                && (FollowThresholdConfig.getConfig().showHorizontalListAboveThreshold || followerCount < FollowThresholdConfig.getConfig().followCount)) {
            HeaderUserState state = (HeaderUserState) assemViewModel.getState_2();
            User stateUser = state.user;
            // The state is read again here, and account types 2 and 3 never show the card.
            if (stateUser != null && !state.loading) {
                int accountType = stateUser.getAccountType();
                if (accountType != 2 && accountType != 3) {
                    visible = true;
                }
            }
        }
        return visible;
    }
}
