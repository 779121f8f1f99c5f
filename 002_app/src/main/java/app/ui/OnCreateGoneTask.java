/*
 * Hides the widget's multi-guest icon when run, between trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class OnCreateGoneTask implements Runnable {
    public final LinkControlWidget widget;

    public OnCreateGoneTask(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final void run() {
        LinkControlWidget linkControlWidget = this.widget;
        TraceHelper.begin("LinkControlWidget@1079.lambda$onCreate$14$1L");
        // Passes 8 and 16, which the log records as "set gone". The sibling tasks pass 0 to show
        // the icon.
        linkControlWidget.controlState.setIconVisibility(8, 16);
        DebugLogger.logInfo(linkControlWidget.iconTag("multi_icon", 806), "set gone 623");
        TraceHelper.end("LinkControlWidget@1079.lambda$onCreate$14$1L");
    }
}
