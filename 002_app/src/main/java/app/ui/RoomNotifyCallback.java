/*
 * Kotlin Function1 that casts its argument to RoomNotifyMessage, hands it to the widget's
 * showNotifyMessage and returns null. RoomNotifyTask calls it from execute.
 */
package app.ui;

import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;

import kotlin.jvm.functions.Function1;

public final class RoomNotifyCallback implements Function1 {
    public final LiveRoomNotifyWidget widget;

    public RoomNotifyCallback(LiveRoomNotifyWidget liveRoomNotifyWidget) {
        this.widget = liveRoomNotifyWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveRoomNotifyWidget liveRoomNotifyWidget = this.widget;
        // An argument that is not a RoomNotifyMessage throws ClassCastException.
        RoomNotifyMessage roomNotifyMessage = (RoomNotifyMessage) obj;
        int i = LiveRoomNotifyWidget.NOTIFY_TYPE;
        liveRoomNotifyWidget.showNotifyMessage(roomNotifyMessage);
        return null;
    }
}
