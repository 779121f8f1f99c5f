/*
 * Contract the recharge UI uses to reach its hosting container: the Android context, the window,
 * the lifecycle and view-model store owners and a data channel. It also carries callbacks to
 * update state, to show or hide a panel keyed by NavigationEvent5, and to dismiss.
 */
package app.ui;

import android.content.Context;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface RechargeHost {
    /**
     * Get context
     */
    Context getContext();
    
    /**
     * Get window
     */
    Window getWindow();
    
    /**
     * Get lifecycle owner
     */
    LifecycleOwner getLifecycleOwner();
    
    /**
     * Get view model store owner
     */
    ViewModelStoreOwner getViewModelStoreOwner();
    
    /**
     * Get data channel
     */
    DataChannel getDataChannel();
    
    void updateState(boolean isVip, boolean isFinalCharge);
    
    void showPanel(NavigationEvent5 panelType);
    
    void hidePanel(NavigationEvent5 panelType);
    
    void dismiss2();
}
