/*
 * Puts the widget's LLLIZZ into marquee mode, requests focus and calls LJJJJL, all inside a
 * matching TraceLogger span.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class GameProMarqueeTask implements Runnable {
    public final LiveRoomUserInfoWidget widget;

    public GameProMarqueeTask(LiveRoomUserInfoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        LiveRoomUserInfoWidget widget = this.widget;
        String str = LiveRoomUserInfoWidget.D0;
        widget.getClass();
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.playGameProAnimation$1L");
        widget.LLLIZZ.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // On a TextView, marquee text scrolls only while the view is focused or selected, so focus
        // is requested right after the switch.
        widget.LLLIZZ.requestFocus();
        widget.LLLIZZ.LJJJJL();
        TraceLogger.end("LiveRoomUserInfoWidget@476a.playGameProAnimation$1L");
    }
}
