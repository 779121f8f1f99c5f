/*
 * Function that takes a RoomCreateInfo and publishes to the widget's data channel whether its
 * screenShotCoverStatus equals 1, then returns Unit.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.livesdk.comp.api.gameanchor.GameAutoCoverChannel;
import com.bytedance.android.livesdk.comp.impl.gameanchor.preview.widget.GameAutoCoverMarkWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoCoverMarkListener extends Lambda implements Function1 {
    public final GameAutoCoverMarkWidget widget;

    public AutoCoverMarkListener(GameAutoCoverMarkWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument other than a RoomCreateInfo fails here with ClassCastException.
        RoomCreateInfo info = (RoomCreateInfo) obj;
        DataChannel dc = widget.dataChannel;
        // The widget may have no data channel yet, and then nothing is published. A status of 1
        // gives true; any other value, such as 2, gives false.
        if (dc != null) {
            dc.putValue(GameAutoCoverChannel.class, info.screenShotCoverStatus == 1);
        }
        return Unit.INSTANCE;
    }
}
