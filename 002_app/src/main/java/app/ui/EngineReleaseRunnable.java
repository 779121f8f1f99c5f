/*
 * Runnable that releases the held PlayerSettingsHolder once, between trace markers; a null holder
 * makes run a no-op.
 */
package app.ui;

public final class EngineReleaseRunnable implements Runnable {
    public PlayerSettingsHolder releasable;

    @Override
    public final void run() {
        TraceLogger.enter("TTVideoEngineImplV2$MyReleaseRunnable@aabf.run");
        try {
            PlayerSettingsHolder config = releasable;
            if (config != null) {
                try {
                    config.release();
                    // Cleared only when release() returns normally; if it throws, the Exception is
                    // swallowed and the holder kept for a later run.
                    releasable = null;
                } catch (Exception ex) {
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("TTVideoEngineImplV2$MyReleaseRunnable@aabf.run");
    }

    public EngineReleaseRunnable(PlayerConfigSource config) {
        this.releasable = config;
    }
}
