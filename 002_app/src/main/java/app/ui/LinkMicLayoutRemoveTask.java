/*
 * Shows the widget's multi-guest icon when the link-mic layout is removed, between trace begin and
 * end markers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class LinkMicLayoutRemoveTask implements Runnable {
    public final LinkControlWidget widget;

    public LinkMicLayoutRemoveTask(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final void run() {
        LinkControlWidget linkControlWidget = this.widget;
        TraceHelper.begin("LinkControlWidget@1079.onLinkMicLayoutRemove$1L");
        // When link mic is visible, the icon is shown only if FeatureCheck allows the multi icon
        // for this data channel. Otherwise it is shown unconditionally. Both branches pass the
        // same arguments (0, 16) and write the same log line.
        if (linkControlWidget.linkMicVisible) {
            int mode = FeatureCheck.mode;
            if (FeatureCheck.isMultiIconAllowed(linkControlWidget.dataChannel)) {
                linkControlWidget.controlState.setIconVisibility(0, 16);
                DebugLogger.logInfo(linkControlWidget.iconTag("multi_icon", 1887), "set visible 1880");
            }
        } else {
            linkControlWidget.controlState.setIconVisibility(0, 16);
            DebugLogger.logInfo(linkControlWidget.iconTag("multi_icon", 1887), "set visible 1880");
        }
        TraceHelper.end("LinkControlWidget@1079.onLinkMicLayoutRemove$1L");
    }
}
