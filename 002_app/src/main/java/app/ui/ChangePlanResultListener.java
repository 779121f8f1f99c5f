/*
 * Handles the reply to a plan-change request, and both outcomes clear the fragment's loading flag.
 * A success also logs exit_payment_success with prompt_type 2 and product_line 1. It then
 * refreshes the subscription with a ChangePlanPaymentCallback, which carries the navigation
 * onward.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.ChangePlanPageFragment;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ChangePlanResultListener implements SubscribeCallback {
    
    public final ChangePlanPageFragment fragment;
    public final Context context;
    
    public ChangePlanResultListener(ChangePlanPageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
    
    @Override
    public void onFail() {
        fragment.loading.setValue(false);
    }
    
    @Override
    public void onSuccess() {
        fragment.loading.setValue(false);
        
        var params = new EventParams3();
        // putInt takes the value first and the key second.
        params.putInt(2, "prompt_type");
        params.putInt(1, "product_line");
        EventLogger2.logEvent("exit_payment_success", params.values);
        
        ComplianceServiceProvider.getService().refreshSubscription(
            new ChangePlanPaymentCallback(fragment, context), 0);
    }
}
