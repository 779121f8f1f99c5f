/*
 * Deferred task that, when run, attaches the stored widget to the stored manager through
 * WidgetManager's static attachWidget.
 */
package app.ui;

import com.bytedance.android.widget.Widget;
import com.bytedance.android.widget.WidgetManager;

public final class WidgetAttachTask implements Runnable {

    @Override
    public final void run() {
        WidgetManager.attachWidget(widget, manager);
    }

    public final Widget widget;
    public final WidgetManager manager;

    public WidgetAttachTask(Widget widget, WidgetManager manager) {
        this.manager = manager;
        this.widget = widget;
    }
}
