/*
 * Callable that readies a VideoBitRateABManager inside a trace section: it builds the config if it
 * is missing, then subscribes a ConfigUpdateListener and a ConfigUpdateFallback for
 * updateconfig_bootfinish, and always returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.VideoBitRateABManager;

import java.util.concurrent.Callable;

public final class VideoBitRateConfigTask implements Callable<Object> {

    public final VideoBitRateABManager manager;

    @Override
    public Object call() {
        VideoBitRateABManager bitRateManager = manager;
        TraceLogger.beginSection("VideoBitRateABManager@8f47.<init>$1L");
        // Any Throwable is logged, not rethrown, so a failed setup still reaches endSection and
        // the caller still gets null.
        try {
            if (bitRateManager.config == null) {
                bitRateManager.initConfig();
            }
            ConfigUpdateListener listener = new ConfigUpdateListener(bitRateManager);
            ConfigSubscriber.subscribe("updateconfig_bootfinish", listener,
                                       new ConfigUpdateFallback(bitRateManager, listener),
                                       (Boolean) LazyFlags.bootFinishFlag.getValue());
        } catch (Throwable e) {
            ErrorLogger.log(e, null);
        }
        TraceLogger.endSection("VideoBitRateABManager@8f47.<init>$1L");
        return null;
    }

    public VideoBitRateConfigTask(VideoBitRateABManager manager) {
        this.manager = manager;
    }

}
