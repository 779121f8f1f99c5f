/*
 * Handles clicks on the next tool's button. When the tool is enabled, it reads the input box
 * content from the host, passes it to the configured onClicked handler (or logs it when none is
 * set), then sends a ToolClick with the tool's id. When the tool is disabled, the click is ignored
 * and no event is sent.
 */
package app.ui;

import android.view.View;

public final class NextClickListener extends ClickAction {
    public final NextTool tool;

    public final void onClick(View v) {
        boolean enabled = this.tool.enabled;
        if (enabled) {
            ToolHost host = this.tool.toolHost;
            EditorPanelView3 inputBox;
            EditorContent content;
            // Each assignment runs only if the check before it passed, so a missing host, input
            // box or content all fall back to EditorContent.EMPTY.
            if (host == null || (inputBox = host.getInputBoxApi()) == null || (content = inputBox.getContent()) == null) {
                content = EditorContent.EMPTY;
            }
            NextClickHandler handler = this.tool.config.getOnClicked();
            if (handler == null) {
                ToolLog.log(StringBuilderCache.release(StringBuilderCache.obtain()
                        .append("[debug] AITheaterNextTool.Config.onClicked is not implemented, content=")
                        .append(content)));
            } else {
                handler.invoke(content);
            }

            // The event is sent after the handler runs, whether or not a handler was set.
            ToolHost clickHost = this.tool.toolHost;
            if (clickHost != null) {
                clickHost.sendEvent(new ToolClick(this.tool.id));
            }

        }
    }

    public NextClickListener(NextTool argv) {
        super();
        this.tool = argv;
    }
}
