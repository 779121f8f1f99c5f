/*
 * Deferred task that asks a LiveRoomFragment to dump its inner flow room list for a given stream
 * fetch start time, inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class RoomFlowDumpRunnable implements Runnable {
    public final LiveRoomFragment fragment;
    public final long streamFetchBeginTime;

    @Override
    public final void run() {
        LiveRoomFragment liveRoomFragment = this.fragment;
        // The begin time is fixed at construction, so the dump uses the value captured at
        // scheduling, not the time of running.
        long beginTime = this.streamFetchBeginTime;
        TraceLogger.begin("LiveRoomFragment@108c.dumpInnerFlowRoomListDeferred$1L");
        liveRoomFragment.dumpInnerFlowRoomList(beginTime);
        TraceLogger.end("LiveRoomFragment@108c.dumpInnerFlowRoomListDeferred$1L");
    }

    public RoomFlowDumpRunnable(LiveRoomFragment fragment, String dumpReason, long streamFetchBeginTime) {
        this.fragment = fragment;
        this.streamFetchBeginTime = streamFetchBeginTime;
    }
}
