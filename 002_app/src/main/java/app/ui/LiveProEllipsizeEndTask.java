/*
 * Restores end ellipsizing on the widget's LLLIZZ for the live-pro animation, inside a TraceLogger
 * span with its own label.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class LiveProEllipsizeEndTask implements Runnable {
    public final LiveRoomUserInfoWidget widget;

    public LiveProEllipsizeEndTask(LiveRoomUserInfoWidget widget) {
        this.widget = widget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveRoomUserInfoWidget widget = this.widget;
        String str = LiveRoomUserInfoWidget.D0;
        // Throws NullPointerException before the trace begins if the widget is null.
        widget.getClass();
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.playLiveProAnimation$3L");
        widget.LLLIZZ.setEllipsize(TextUtils.TruncateAt.END);
        TraceLogger.end("LiveRoomUserInfoWidget@476a.playLiveProAnimation$3L");
    }
}
