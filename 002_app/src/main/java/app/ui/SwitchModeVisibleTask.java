/*
 * Shows the widget's multi-guest icon when run, between trace begin and end markers with a
 * matching label.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class SwitchModeVisibleTask implements Runnable {
    public final LinkControlWidget widget;

    public SwitchModeVisibleTask(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final void run() {
        LinkControlWidget linkControlWidget = this.widget;
        TraceHelper.begin("LinkControlWidget@1079.switchMode$1L");
        // Same arguments as the layout-remove task, but applied with no feature check or link-mic
        // condition.
        linkControlWidget.controlState.setIconVisibility(0, 16);
        DebugLogger.logInfo(linkControlWidget.iconTag("multi_icon", 1949), "set visible 1733");
        TraceHelper.end("LinkControlWidget@1079.switchMode$1L");
    }
}
