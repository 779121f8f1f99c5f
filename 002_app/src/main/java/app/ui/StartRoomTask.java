/*
 * Deferred step of starting a room. It runs the dispatcher's pending work only if the fragment is
 * still usable and still showing the room this task was created for; otherwise the dispatcher is
 * cancelled and its queue emptied under its lock. Every path closes the trace span it opens.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class StartRoomTask implements Runnable {
    public final LivePlayFragment fragment;
    public final ChannelDispatcher dispatcher;
    public final long roomId;

    public StartRoomTask(LivePlayFragment fragment, ChannelDispatcher dispatcher, long roomId) {
        this.fragment = fragment;
        this.dispatcher = dispatcher;
        this.roomId = roomId;
    }

    @Override
    public final void run() {
        LivePlayFragment fragment = this.fragment;
        ChannelDispatcher dispatcher = this.dispatcher;
        long roomId = this.roomId;
        String pageId = LivePlayFragment._pnsPageId;

        {
            TraceLogger.begin("LivePlayFragment@afba.startRoom$1L");

            // A null dispatcher means there is nothing to run or cancel.
            if (dispatcher == null) {
                TraceLogger.end("LivePlayFragment@afba.startRoom$1L");
                return;
            }

            // Example: a task created for room 42, while the fragment has since moved to 43,
            // cancels instead of dispatching.
            if (!fragment.isAdded()
                    || fragment.isDetached()
                    || fragment.getContext() == null
                    || fragment.roomId != roomId) {
                // 页面已不可用或房间已变化：取消分发并清空待处理项
                synchronized (dispatcher.lock) {
                    dispatcher.cancelled = true;
                    dispatcher.running = false;
                    dispatcher.pending.clear();
                }
            } else {
                dispatcher.dispatch();
            }

            TraceLogger.end("LivePlayFragment@afba.startRoom$1L");
        }
    }
}
