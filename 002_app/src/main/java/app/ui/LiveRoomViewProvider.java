package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Declares what a live room view hands to its interaction parts: its widget manager, its views and
 * lookup by string id, the room, the data channel, the broadcast fragment, a factory for an
 * interaction delegate, and an action for each GuestBgState priority.
 */
public interface LiveRoomViewProvider {
    LayeredWidgetManager getLayeredWidgetManager();

    VideoInteractionCallback createInteractionDelegate();

    Function0<Unit> getInteractionAction(GuestBgState priority);

    GestureLayout2 getTouchLayer();

    View getRootView();

    Room getRoom();

    View findViewById(String id);

    DataChannel getDataChannel();

    VideoBroadcastInteractionFragment getBroadcastFragment();
}
