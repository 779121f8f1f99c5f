/*
 * Posts a flash_config monitor event whose feed_pb_config_list parameter is the given keys
 * combined with FlashFeatureManager.featureKeys. The event is built and sent inside a trace
 * section.
 */
package app.ui;

import java.util.List;
import java.util.Set;

public final class FlashConfigMonitorRunnable implements Runnable {
    public final Set<String> keys;

    @Override
    public final void run() {
        TraceLogger.begin("FlashFeatureManager@297e.postConfigMontor$1");
        try {
            List list = (List) FlashFeatureManager.lazyConfigList.getValue();
            ParamBuilder paramBuilder = new ParamBuilder();

            // keys comes from the constructor, and featureKeys is read from the manager at run
            // time.
            paramBuilder.putObject(SetUtils.combine(keys, FlashFeatureManager.featureKeys), "feed_pb_config_list");
            EventTracker.monitorEvent("flash_config", paramBuilder.values);
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace section still ends. Others
            // propagate.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FlashFeatureManager@297e.postConfigMontor$1");
    }

    public FlashConfigMonitorRunnable(Set<String> keys) {
        this.keys = keys;
    }
}
