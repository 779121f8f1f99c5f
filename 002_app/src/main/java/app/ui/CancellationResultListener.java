/*
 * Handles the result of a cancellation request for the cancellation page, and both outcomes first
 * clear the page's loading state. A failure shows a toast. A success sends an empty bundle under
 * the key "show_cancel_dialog" through the parent fragment manager and then makes a second call on
 * that manager.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.AdFreeSubscriptionCancellation;

public final class CancellationResultListener implements SubscribeCallback {
    
    public final AdFreeSubscriptionCancellation cancellation;
    
    public CancellationResultListener(AdFreeSubscriptionCancellation cancellation) {
        this.cancellation = cancellation;
    }
    
    @Override
    public void onFail() {
        cancellation.loadingState.setValue(false);
        var toast = new ToastBuilder(cancellation);
        toast.setMessage(2131829757);
        toast.show();
    }
    
    @Override
    public void onSuccess() {
        cancellation.loadingState.setValue(false);
        
        var params = new Bundle();
        cancellation.getParentFragmentManager()
            .LLIIIILZ(params, "show_cancel_dialog");
        
        cancellation.getParentFragmentManager().LJLLILLLL();
    }
}
