/*
 * When run, sets the host's editExitApi TextView to the string held in text.element, with trace
 * calls around the work and the same ExceptionFilter rule for throwables.
 */
package app.ui;

import android.widget.TextView;

import X._02y2;

public final class ToolBarTextUpdater implements Runnable {
    public final ToolBarHost host;
    public final _02y2<String> text;

    @Override
    public final void run() {
        TraceLogger.begin("FastGiftView@30c.updateToolBarText$1");
        try {
            TextView view = this.host.editExitApi;
            // A null view is skipped. The element is read when run executes, so a value set before
            // then is the one shown.
            if (view != null) {
                view.setText(text.element);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FastGiftView@30c.updateToolBarText$1");
    }

    public ToolBarTextUpdater(ToolBarHost toolBarHost, _02y2<String> objectRef) {
        this.host = toolBarHost;
        this.text = objectRef;
    }
}
