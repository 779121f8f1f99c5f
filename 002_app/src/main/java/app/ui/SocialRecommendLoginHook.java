/*
 * Login hook step that shows the social friends recommendation after login and then continues the
 * chain. When a top activity, the friends service and its social friends service are all present,
 * showRecommend receives a SocialRecommendDoneStep that advances the chain once the recommendation
 * finishes. Otherwise the chain advances immediately.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.friends.service.IFriendsService;
import com.ss.android.ugc.aweme.friends.service.ISocialFriendsService;
import com.ss.android.ugc.aweme.utils.ActivityStack;

public final class SocialRecommendLoginHook implements LoginHookStep {

    public final Bundle extras;
    public final boolean checkSocialRecDialog;
    public final long startTime;

    public SocialRecommendLoginHook(long startTime, Bundle extras, boolean checkSocialRecDialog) {
        this.extras = extras;
        this.checkSocialRecDialog = checkSocialRecDialog;
        this.startTime = startTime;
    }

    @Override
    public void handle(Bundle loginExtras) {
                    // Extras from the previous step take priority over the constructed bundle;
                    // when checkSocialRecDialog is set, the flag is written into whichever bundle
                    // is chosen, which changes that bundle for later steps.
                    Bundle updatedExtras = loginExtras != null ? loginExtras : extras;

                    if (checkSocialRecDialog) {
                        updatedExtras.putBoolean("needCheckSocialRecDialog", true);
                    }

                    Activity activity = ActivityStack.getTopActivity();
                    IFriendsService service =
                            (IFriendsService) PluggableExtentionKt.pluggableSpi(IFriendsService.class);

                    if (activity != null && service != null) {
                        ISocialFriendsService socialService = service.getSocialFriendsService();
                        if (socialService != null) {
                            Bundle extrasRef = updatedExtras;
                            socialService.showRecommend(activity, checkSocialRecDialog,
                                    new SocialRecommendDoneStep(startTime, extrasRef));
                            // Returning here means the chain is advanced only once, by the done
                            // step, and not also by the fallback call below.
                            return;
                        }
                    }
                    LoginHookChain.notifyNext(updatedExtras);
    }
}
