/*
 * Maps a LinkControlWidget reply code to a string from the widget's context and shows it as a
 * toast, inside a trace section.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.widget.Widget;

public final class ReplyMessageRunnable implements Runnable {
    public final LinkControlWidget widget;
    public final int code;
    public final String errorMessage;

    public ReplyMessageRunnable(LinkControlWidget linkControlWidget, int i, String str) {
        this.widget = linkControlWidget;
        this.code = i;
        this.errorMessage = str;
    }

    @Override
    public final void run() {
        Widget linkControlWidget = this.widget;
        int code = this.code;
        String msg = this.errorMessage;
        // This dereferences the widget, so a null widget throws NullPointerException here, before
        // tracing starts.
        linkControlWidget.getClass();
        TraceLogger.begin("LinkControlWidget@1079.onReceiveReply$1L");
        Context context = linkControlWidget.context;
        String string;
        // Without a context the toast text is empty.
        if (context == null) {
            string = "";
        } else if (code == 5) {
            string = context.getString(2131842399);
        } else if (code == 11) {
            string = context.getString(2131842427);
        } else if (code == 14) {
            string = context.getString(2131842399);
        } else if (code == 16) {
            string = context.getString(2131842453);
        } else if (code == 22) {
            string = context.getString(2131842491);
        } else if (code == 24) {
            // Code 24 formats errorMessage into its string when that message is non-empty;
            // otherwise it uses the same fallback resource as unlisted codes.
            string = (TextUtils.isEmpty(msg)) ? linkControlWidget.context.getString(2131841896)
                    : linkControlWidget.context.getString(2131843466, msg);
        } else if (code == 26) {
            string = context.getString(2131842459);
        } else if (code == 31) {
            string = context.getString(2131853644);
        } else if (code == 28) {
            string = context.getString(2131842491);
        } else if (code == 29) {
            string = context.getString(2131853512);
        } else {
            // Any unlisted code, for example 0, falls back to this default resource.
            string = context.getString(2131841896);
        }
        ToastUtils.showMessage(string);
        TraceLogger.end("LinkControlWidget@1079.onReceiveReply$1L");
    }
}
