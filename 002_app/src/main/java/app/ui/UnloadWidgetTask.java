/*
 * Sets the widget's icon visibility when run, between trace markers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class UnloadWidgetTask implements Runnable {
    public final LinkControlWidget widget;

    public UnloadWidgetTask(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final void run() {
        LinkControlWidget linkControlWidget = this.widget;
        TraceHelper.begin("LinkControlWidget@1079.unLoadWidget$2L");
        // Unlike the sibling tasks, this one passes 17 rather than 16 as the second argument and
        // writes no log line.
        linkControlWidget.controlState.setIconVisibility(0, 17);
        TraceHelper.end("LinkControlWidget@1079.unLoadWidget$2L");
    }
}
