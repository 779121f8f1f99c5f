/*
 * Wraps a recyclable-widget callback but gives unloadWidget an empty body, so calling it on this
 * wrapper does nothing. Other calls keep the inherited wrapper behavior.
 */
package app.ui;

import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public final class UnloadWidgetCallbackWrapper extends LiveRecyclableWidget.RecyclableWidgetCallbackWrapper {
    public UnloadWidgetCallbackWrapper(LiveRecyclableWidget.RecyclableWidgetCallback recyclableWidgetCallback) {
        super(recyclableWidgetCallback);
    }

    @Override
    public final void unloadWidget(Widget widget) {
    }
}
