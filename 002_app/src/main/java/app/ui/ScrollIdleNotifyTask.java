package app.ui;

import java.lang.ref.Reference;

/**
 * Runs every pending task whose Reference is still alive, then clears the
 * registry and resets its flag.
 */
public final class ScrollIdleNotifyTask implements Runnable {

    @Override
    public void run() {
        TraceLogger.begin("SimPageScrollStatusHelper@592b.onPageScrollStateChanged$1L");
        // Tasks run in registry order; collected tasks are skipped.
        for (Reference ref : PlaybackListenerRegistry.pendingTasks) {
            Runnable task = (Runnable) ref.get();
            if (task != null) {
                task.run();
            }
        }
        // Cleared after the loop, so each pending task runs at most once per pass.
        PlaybackListenerRegistry.pendingTasks.clear();
        PlaybackListenerRegistry.setActive(false);
        TraceLogger.end("SimPageScrollStatusHelper@592b.onPageScrollStateChanged$1L");
    }
}
