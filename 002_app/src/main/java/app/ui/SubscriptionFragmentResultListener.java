/*
 * On a page callback, refreshes the subscription fragment and, if it has a view model, queues a
 * subscription status request whose reply goes to a SubscriptionStatusCallback for that view
 * model. Any exception while building or queueing the request is dropped.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.AdFreeSubscriptionFragment;

public final class SubscriptionFragmentResultListener implements PageCallback {
    
    public final AdFreeSubscriptionFragment fragment;
    
    public SubscriptionFragmentResultListener(AdFreeSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(boolean success) {
        fragment.refresh();
        
        SubscriptionVM vm = fragment.subscriptionVM;
        if (vm != null) {
            try {
                vm.api.getSubscriptionStatus().enqueue(new SubscriptionStatusCallback(vm));
            } catch (Exception ignored) {
            }
        }
    }
}
