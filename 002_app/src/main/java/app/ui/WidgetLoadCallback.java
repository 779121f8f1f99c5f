/*
 * Message listener that loads one widget through the widget loader the first time it is invoked.
 * The message object is wrapped as the widget's single argument, replacing any earlier args, and
 * the stored load type is passed along. Later invocations and onEvent calls do nothing.
 */
package app.ui;

import com.bytedance.android.widget.Widget;

public final class WidgetLoadCallback implements MessageListener {
    public boolean loaded;
    public final int loadType;
    public final Widget widget;
    public final WidgetLoader widgetLoader;

    public WidgetLoadCallback(Widget widget, WidgetLoader widgetLoader, int i) {
        this.widget = widget;
        this.widgetLoader = widgetLoader;
        this.loadType = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Load the widget only on the first event
        if (!loaded) {
            loaded = true;
            Widget widget = this.widget;
            widget.args = new DataEvent3[]{new DataEvent3(obj)};
            widgetLoader.loader.load(loadType, widget, false);
        }
    }

    @Override
    public final void onEvent(Object... objArr) {
    }
}
