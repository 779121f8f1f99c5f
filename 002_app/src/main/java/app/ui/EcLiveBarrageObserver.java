/*
 * Copies each observed value unchanged into the owner's data channel under EcLiveBarrageEnable,
 * with no type check or null filtering.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.ecommerce.datachannel.EcLiveBarrageEnable;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EcLiveBarrageObserver<T> implements Observer {
    public final LiveIconSlotComponent owner;

    public EcLiveBarrageObserver(LiveIconSlotComponent liveIconSlotComponent) {
        this.owner = liveIconSlotComponent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        // dataChannel is read on each change, so the observer uses whatever channel the owner
        // holds at that moment.
        DataChannel dataChannel = this.owner.dataChannel;
        if (dataChannel == null) {
            dataChannel = null;
        }
        dataChannel.k00(EcLiveBarrageEnable.class, t);
    }
}
