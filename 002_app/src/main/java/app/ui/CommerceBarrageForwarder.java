/*
 * Forwards each observed value unchanged to the EcLiveBarrageEnable entry of the slot's data
 * channel.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.ecommerce.datachannel.EcLiveBarrageEnable;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CommerceBarrageForwarder implements Observer {
    public final SlotContext slotContext;

    public CommerceBarrageForwarder(SlotContext slotContext) {
        this.slotContext = slotContext;
    }

    @Override
    public final void onChanged(Object it) {
        DataChannel channel = this.slotContext.dataChannel;
        // With no channel yet the value is dropped, not queued.
        if (channel != null) {
            channel.update(EcLiveBarrageEnable.class, it);
        }
    }
}
