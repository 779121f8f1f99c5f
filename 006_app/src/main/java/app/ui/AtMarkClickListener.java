/*
 * Handles clicks on the mark tool's icon by asking the tool's host for the input box and setting
 * '@' as its separator to start a mention search. It logs when no input box is reachable, then
 * reports a ToolClick with the tool's id.
 */
package app.ui;

import android.view.View;

public final class AtMarkClickListener extends ClickAction {
    public final MarkTool tool;

    public final void onClick(View v) {
        ToolHost host = this.tool.toolHost;
        EditorPanelView3 inputBox;
        if (host != null) {
            inputBox = host.getInputBoxApi();
        } else {
            inputBox = null;
        }

        if (inputBox != null) {
            inputBox.setSeparator('@');
        } else {
            ToolLog.log("[aiuikit] AITheaterMarkTool: MultimodalInputBoxApi missing on ToolHost; cannot trigger @ search.");
        }

        // The click event is sent even when the input box was missing.
        host = this.tool.toolHost;
        if (host != null) {
            host.sendEvent(new ToolClick(this.tool.id));
        }

    }

    public AtMarkClickListener(MarkTool argv) {
        super();
        this.tool = argv;
    }
}
