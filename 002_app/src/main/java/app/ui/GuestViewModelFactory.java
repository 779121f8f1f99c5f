/*
 * Builds a new AnimationTarget each time it is invoked, from the widget's data channel, its owner,
 * the widget itself and the room held in the global data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.jvm.functions.Function0;

public final class GuestViewModelFactory extends LambdaBase implements Function0 {
    public final MultiGuestV3GuestWidget widget;

    public GuestViewModelFactory(MultiGuestV3GuestWidget multiGuestV3GuestWidget) {
        super(0);
        this.widget = multiGuestV3GuestWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MultiGuestV3GuestWidget multiGuestV3GuestWidget = this.widget;
        // The room is looked up under RoomDataKey in DataChannelGlobal at every call and cast to
        // Room; if nothing is stored there, null passes through the cast.
        return new AnimationTarget(multiGuestV3GuestWidget.dataChannel, multiGuestV3GuestWidget.getOwner(), this.widget, (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class));
    }
}
