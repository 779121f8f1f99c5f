/*
 * Runnable that forwards one named event to the TextHelper's layout event dispatcher, wrapped in
 * trace begin and end markers. Both the helper and the event are fixed at construction.
 */
package app.ui;

import text.TextHelper;

public final class TextLayoutDispatchTask implements Runnable {
    public final TextHelper helper;
    public final NamedEvent event;

    public TextLayoutDispatchTask(TextHelper textHelper, NamedEvent namedEvent) {
        this.helper = textHelper;
        this.event = namedEvent;
    }

    @Override
    public final void run() {
        TextHelper textHelper = this.helper;
        NamedEvent namedEvent = this.event;
        TraceLogger.begin("TextHelper@ab81.dispatchLayoutEvent$1L");
        textHelper.layoutEventDispatcher.dispatch(namedEvent);
        TraceLogger.end("TextHelper@ab81.dispatchLayoutEvent$1L");
    }
}
