/*
 * Handles the reply to a subscribe request. Either outcome clears the shared
 * TtPlusCardHelper.subscribing flag and runs onDone. A success also posts a DislikeEvent for the
 * aweme and opens subscription prompt type 1. It then refreshes the subscription state both in the
 * compliance service and in SubscriptionUtils.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionSuccessListener implements SubscribeCallback {
    
    public final Function0<Unit> onDone;
    public final Aweme aweme;
    public final Activity activity;
    
    public SubscriptionSuccessListener(SubscribeAction onDone, Aweme aweme, Activity activity) {
        this.onDone = onDone;
        this.aweme = aweme;
        this.activity = activity;
    }
    
    @Override
    public void onFail() {
        // The flag is cleared before onDone runs, so onDone already sees subscribing as false.
        TtPlusCardHelper.subscribing = false;
        onDone.invoke();
    }
    
    @Override
    public void onSuccess() {
        TtPlusCardHelper.subscribing = false;
        onDone.invoke();
        
        EventBus4.post(new DislikeEvent(
            "homepage_hot",
            "FUNCTION_FROM_DEFAULT",
            "ttplus_card_subscribe",
            aweme
        ));
        
        String pageId = SubscriptionNotificationPrompt._pnsPageId;
        SubscriptionNavigator.openPrompt(activity, 1, null, null);
        
        ComplianceServiceProvider.getService().refreshSubscription(null, 0);
        SubscriptionUtils.refreshState();
    }
}
