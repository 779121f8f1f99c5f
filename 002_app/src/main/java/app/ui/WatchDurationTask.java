/*
 * Posts a WatchDurationEvent carrying the fragment's room id, inside trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class WatchDurationTask implements Runnable {
    public final LivePlayFragment fragment;

    public WatchDurationTask(LivePlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LivePlayFragment fragment = this.fragment;
        String pageId = LivePlayFragment._pnsPageId;

        TraceLogger.begin("LivePlayFragment@afba.trackWatchRoomDuration$1L");

        // roomId is read when the task runs, not when it was created, so a room change in between
        // is reflected.
        EventBus4.post(new WatchDurationEvent(fragment.roomId));

        TraceLogger.end("LivePlayFragment@afba.trackWatchRoomDuration$1L");
    }
}
