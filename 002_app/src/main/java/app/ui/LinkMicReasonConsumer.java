/*
 * Value consumer that casts what it receives to ApiResponse. It then posts a SwitchRunnable to the
 * widget, carrying the room id, that response, the widget and 1, all within a trace section. There
 * is no catch, so a failed cast propagates.
 */
package app.ui;

import merged.SwitchRunnable;

import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget;

public final class LinkMicReasonConsumer<T> implements ValueConsumer {
    public final long roomId;
    public final QuickCommentWidget widget;
    
    public LinkMicReasonConsumer(QuickCommentWidget widget, long roomId) {
        this.widget = widget;
        this.roomId = roomId;
    }
    
    @Override
    public void accept(Object value) {
        TraceLogger.beginSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$1");
        ApiResponse response = (ApiResponse) value;
        long id = roomId;
        // The trailing 1 sets it apart from LinkMicReasonQueryConsumer, which posts 2.
        this.widget.postTask(new SwitchRunnable(id, response, this.widget, 1));
        TraceLogger.endSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$1");
    }
}
