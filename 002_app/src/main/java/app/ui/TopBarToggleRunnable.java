/*
 * Reports the top bar view's top position to the widget's data channel, with the work wrapped in a
 * trace section.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.InteractiveTopBarViewTopChannel;
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TopBarToggleRunnable implements Runnable {
    public final InteractiveTopBarWidget widget;
    /**
     * Used only in the log message; the published value does not depend on it.
     */
    public final boolean show;

    public TopBarToggleRunnable(InteractiveTopBarWidget widget, boolean show) {
        this.widget = widget;
        this.show = show;
    }

    public final void publishViewTop() {
        View view = widget.getView();
        // A missing view, or a view with no parent, leads to nothing being logged or published.
        if (view == null || view.getParent() == null) {
            return;
        }
        View view2 = widget.getView();
        Integer topPx = view2 != null ? Integer.valueOf(view2.getTop()) : null;
        Logger13.info("InteractiveTopBarWidget", StringBuilderUtils.toStr(
                StringBuilderUtils.builder()
                        .append("onInteractiveTopBarToggle: show = ")
                        .append(show)
                        .append(", viewTop = ")
                        .append(topPx)));
        DataChannel dataChannel = widget.dataChannel;
        if (dataChannel != null) {
            // Falls back to 0 if the view went away between the two getView calls. A null
            // dataChannel skips publishing, but the log line has already been written.
            int pVal = topPx != null ? topPx.intValue() : 0;
            dataChannel.k00(InteractiveTopBarViewTopChannel.class, pVal);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractiveTopBarWidget@9b1b.onInteractiveTopBarToggle$1");
        try {
            publishViewTop();
        } catch (Throwable caught) {
            // Ignorable throwables are swallowed. Others are rethrown, which skips
            // TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(caught)) {
                throw caught;
            }
        }
        TraceLogger.end("InteractiveTopBarWidget@9b1b.onInteractiveTopBarToggle$1");
    }
}
