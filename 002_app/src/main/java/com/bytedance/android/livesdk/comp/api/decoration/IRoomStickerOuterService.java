/*
 * Service contract for room stickers: it supplies the sticker widget and its class, and the event
 * class carrying a RoomSticker. It also offers dialogs for choosing sticker props and reads the
 * current RoomSticker from a DataChannel. It refreshes stickers or updates their extras, and asks
 * whether a sticker passes a check.
 */
package com.bytedance.android.livesdk.comp.api.decoration;

import X.IBaseService;
import X.OnDismissCallback;
import X.OnSelectCallback;
import X.PanelEventListener;

import com.bytedance.android.livesdk.chatroom.ui.LiveStickerPropsDialog;
import com.bytedance.android.livesdk.chatroom.ui.SinglePropsSelectorDialog;
import com.bytedance.android.livesdk.chatroom.viewmodule.RoomStickerWrapperWidget;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.Event;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IRoomStickerOuterService extends IBaseService {
    Class<? extends LiveRecyclableWidget> getRoomStickerWidgetClass();

    void updateStickerExtra(Map extra);

    LiveStickerPropsDialog showStickerPropsDialog(boolean from, PanelEventListener listener);

    RoomSticker getRoomSticker(DataChannel dataChannel);

    void refreshRoomSticker();

    void dismissStickerDialog();

    SinglePropsSelectorDialog showSinglePropsSelector(String source, OnDismissCallback onDismissCallback, OnSelectCallback onSelectCallback);

    /**
     * The outcome comes back through callback as a Boolean and a String, not as a return value;
     * retry is a boxed Boolean and so may be null.
     */
    void requestStickerCheck(String stickerId, String roomId, String source, Boolean retry, Function2<? super Boolean, ? super String, Unit> callback);

    void handleRoomStickerEvent(DataChannel dataChannel);

    RoomStickerWrapperWidget getRoomStickerWidget();

    Class<? extends Event<RoomSticker>> getRoomStickerEventClass();
}
