/*
 * Value consumer that ignores the value it receives. Instead it posts a SwitchRunnable to the
 * widget, built from the stored room id, LinkMicReason, widget and 2. This happens inside a trace
 * section with no catch.
 */
package app.ui;

import merged.SwitchRunnable;

import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget;

public final class LinkMicReasonQueryConsumer<T> implements ValueConsumer {
    public final long roomId;
    public final LinkMicReason reason;
    public final QuickCommentWidget widget;
    
    public LinkMicReasonQueryConsumer(long roomId, LinkMicReason reason, QuickCommentWidget widget) {
        this.widget = widget;
        this.roomId = roomId;
        this.reason = reason;
    }
    
    @Override
    public void accept(Object value) {
        TraceLogger.beginSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$2");
        long id = roomId;
        // Uses 2 with the stored reason, where LinkMicReasonConsumer uses 1 with a response
        // object.
        this.widget.postTask(new SwitchRunnable(id, this.reason, this.widget, 2));
        TraceLogger.endSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$2");
    }
}
