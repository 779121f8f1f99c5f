/*
 * Reacts to the result of a subscription request made from the on-hold prompt. Either outcome
 * shows a toast built against the prompt. A success also asks the compliance service to refresh
 * the subscription and then closes the prompt's dialog.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.prompt.AdFreeSubscriptionOnHoldPrompt;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class AdFreeOnHoldResultListener implements SubscribeCallback {
    
    public final AdFreeSubscriptionOnHoldPrompt prompt;
    
    public AdFreeOnHoldResultListener(AdFreeSubscriptionOnHoldPrompt prompt) {
        this.prompt = prompt;
    }
    
    @Override
    public void onFail() {
        var toast = new ToastBuilder(prompt);
        toast.setMessage(2131829757);
        toast.show();
    }
    
    @Override
    public void onSuccess() {
        var toast = new ToastBuilder(prompt);
        toast.setMessage(2131829754);
        toast.show();
        
        ComplianceServiceProvider.getService().refreshSubscription(null, 0);
        
        var fragment = prompt.dialog;
        // The prompt's dialog field can be null; then only the toast and the refresh happen.
        if (fragment != null) {
            fragment.dismiss();
        }
    }
}
