/*
 * Service contract for the donation sticker feature: it hands out the sticker component for a
 * DataChannel and the wrapper widget, names the event class that carries decorations, binds a
 * DataChannel to a lifecycle owner and opens the sticker page.
 */
package com.bytedance.android.livesdk.comp.api.decoration;

import X.DonationStickerComponent;
import X.IBaseService;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget;
import com.bytedance.android.livesdk.model.RoomDecoration;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.Event;

import java.util.List;
import java.util.Map;

public interface IDonationStickerOuterService extends IBaseService {
    DonationStickerComponent getDonationStickerComponent(DataChannel dataChannel);

    /**
     * Observers of the returned event class receive a whole List of RoomDecoration as the payload.
     */
    Class<? extends Event<List<RoomDecoration>>> getDecorationEventClass();

    DonationStickerWrapperWidget getDonationStickerWidget();

    void handleDecorationEvent(DataChannel dataChannel);

    void bindDataChannel(LifecycleOwner lifecycleOwner, DataChannel dataChannel);

    void openStickerPage(Context context, int fromType, Map<String, String> extra);
}
