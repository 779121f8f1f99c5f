/*
 * Runs inside a named trace section and does two steps in order: it first calls nX2 on the rank
 * service obtained from ServiceLocator3, then calls LiveRoomInitializer.init.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.IRankService;

public final class LiveRoomCreateTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.beginSection("LiveRoomFragment@108c.onCreate$10L");
        ServiceLocator3.getService(IRankService.class).nX2();
        LiveRoomInitializer.init();
        TraceLogger.endSection("LiveRoomFragment@108c.onCreate$10L");
    }
}
