/*
 * Asynchronous task that loads the toggle-watermark widget for a room into a widget manager slot.
 * It asks the room function service whether the room is available, gets the widget from the
 * user-info widget service, and loads it into the container with id R.id.nxi. loadWidget returns
 * null on every path, so callers get no result object.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.userinfowidget.IUserInfoWidgetService;
import com.bytedance.android.livesdk.userinfowidget.LiveToggleWatermarkWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import online.lihon.tiktok.R;

public final class LiveWatermarkWidgetLoader extends AsyncWidgetTask<Object> {
    public final RecyclableWidgetManager widgetManager;
    public final Room room;

    public LiveWatermarkWidgetLoader(RecyclableWidgetManager widgetManager, Room room) {
        this.widgetManager = widgetManager;
        this.room = room;
    }

    @Override
    public final Object loadWidget() {
        Room room = this.room;
        IRoomFunctionService service = ServiceLocator7.getService(IRoomFunctionService.class);
        // An unavailable room returns before the user-info widget service is looked up.
        if (!service.isRoomAvailable(room)) {
            return null;
        }

        IUserInfoWidgetService userInfoService = ServiceLocator7.getService(IUserInfoWidgetService.class);
        LiveToggleWatermarkWidget widget = userInfoService.getToggleWatermarkWidget();
        // A null widget leaves the container empty and raises no error.
        if (widget != null) {
            RecyclableWidgetManager manager = this.widgetManager;
            manager.load(R.id.nxi, widget);
        }

        return null;
    }
}
