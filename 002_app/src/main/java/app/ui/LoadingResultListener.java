/*
 * Handles the reply to a subscribe request made through a SubscriptionLoader, and both outcomes
 * clear the loader's loading flag. A success posts a DislikeEvent for the loader's aweme and opens
 * subscription prompt type 1 on the activity. It then refreshes the subscription through the
 * compliance service and SubscriptionUtils.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class LoadingResultListener implements SubscribeCallback {
    
    public final SubscriptionLoader loader;
    public final Activity activity;
    
    public LoadingResultListener(SubscriptionLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }
    
    @Override
    public void onFail() {
        loader.getLoading().setValue(false);
    }
    
    @Override
    public void onSuccess() {
        loader.getLoading().setValue(false);
        
        // Posts the same fixed strings that SubscriptionSuccessListener uses, with the loader's
        // aweme as the item.
        EventBus4.post(new DislikeEvent(
            "homepage_hot",
            "FUNCTION_FROM_DEFAULT",
            "ttplus_card_subscribe",
            loader.aweme
        ));
        
        String pageId = SubscriptionNotificationPrompt._pnsPageId;
        SubscriptionNavigator.openPrompt(activity, 1, null, null);
        
        ComplianceServiceProvider.getService().refreshSubscription(null, 0);
        SubscriptionUtils.refreshState();
    }
}
