/*
 * Runnable that releases the held PlayerSettingsHolder once, between trace markers, with a debug
 * dump before the release and another on failure.
 */
package app.ui;

public final class LiveReleaseRunnable implements Runnable {
    public PlayerSettingsHolder releasable;

    @Override
    public final void run() {
        TraceLogger.enter("LiveReleaseProcessPlugin$MyReleaseRunnable@b69b.run");
        try {
            if (releasable != null) {
                try {
                    DebugLog2.dump();
                    releasable.release();
                    // The reference is dropped only after a successful release, so a repeated run
                    // is a no-op; a failed release keeps it.
                    releasable = null;
                } catch (Exception e) {
                    e.toString();
                    DebugLog2.dump();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                // Non-ignorable throwables are rethrown, which skips the exit trace marker.
                throw e;
            }
        }
        TraceLogger.exit("LiveReleaseProcessPlugin$MyReleaseRunnable@b69b.run");
    }

    public LiveReleaseRunnable(PlayerConfigSource config) {
        this.releasable = config;
    }
}
