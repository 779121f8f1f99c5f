/*
 * Runs as the callback of the subscription refresh that ChangePlanResultListener starts after a
 * successful plan change, and it does not read the success flag. It sets the personalization view
 * model to page type 2 and replaces the container with a new AdFreeSubscriptionFragment on the
 * back stack. It then shows a welcome prompt on the host activity and finishes every open
 * AdPersonalizationActivity. getParentFragmentManager throws when the fragment is detached, so the
 * change-plan fragment must still be attached when this runs.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationViewModel;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.AdFreeSubscriptionFragment;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.ChangePlanPageFragment;

import online.lihon.tiktok.R;

public final class ChangePlanPaymentCallback implements PageCallback {
    
    public final ChangePlanPageFragment fragment;
    public final Context context;
    
    public ChangePlanPaymentCallback(ChangePlanPageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
    
    @Override
    public void onResult(boolean success) {
        PersonalizationViewModel vm = fragment.personalizationVm;
        if (vm != null) {
            vm.setPageType(2);
        }
        
        var transaction = fragment.getParentFragmentManager().beginTransaction();
        // setCustomAnimations takes these four in the order enter, exit, pop enter, pop exit.
        transaction.setCustomAnimations(R.anim.fn, R.anim.fo, R.anim.fm, R.anim.fp);
        
        Fragment successFragment = new AdFreeSubscriptionFragment();
        var args = new Bundle();
        args.putInt("enter_from", 0);
        successFragment.setArguments(args);
        
        transaction.replace(R.id.j03, successFragment, null);
        // Because of the back-stack entry, going back returns to the change-plan page instead of
        // leaving it.
        transaction.addToBackStack(null);
        transaction.commit();
        
        var activity = ActivityResolver.resolveHostActivity(context);
        // The welcome page is passed only when subscription info is loaded; otherwise null is
        // passed.
        if (activity != null) {
            AdFreeSubscription subscriptionInfo = fragment.subscriptionInfo;
            AdFreeTrialPromptHelper.showTrialPrompt(
                activity, subscriptionInfo != null ? subscriptionInfo.completePaymentWelcomePage : null, null);
        }
        
        // Each holder whose activity is an AdPersonalizationActivity is finished, which closes
        // that flow once the plan has changed.
        var activities = ActivityProvider2.getActivities();
        for (var holder : activities) {
            if (holder.getActivity() instanceof AdPersonalizationActivity) {
                holder.finish();
            }
        }
    }
}
