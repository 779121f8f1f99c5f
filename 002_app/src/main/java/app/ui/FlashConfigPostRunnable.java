/*
 * Stateless runnable that sends one flash_config monitor event inside a trace section. The event
 * reports the keys of FeatureInsertHandler.urlConfigMap as any_link_url_list and its configValue
 * as any_link_config_value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FeatureInsertHandler;

import java.util.LinkedHashMap;

public final class FlashConfigPostRunnable implements Runnable {
    /**
     * One shared instance is enough because the runnable holds no fields and reads everything from
     * FeatureInsertHandler when run.
     */
    public static final FlashConfigPostRunnable INSTANCE = new FlashConfigPostRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("FeatureInsertHandler@5242.postFlashConfig$1");
        try {
            ParamBuilder paramBuilder = new ParamBuilder();
            // The cast requires urlConfigMap to be a LinkedHashMap at run time. If it is not, the
            // ClassCastException goes to the ignorable-error check below.
            paramBuilder.putObject(((LinkedHashMap) FeatureInsertHandler.urlConfigMap).keySet(), "any_link_url_list");
            paramBuilder.putObject(FeatureInsertHandler.configValue, "any_link_config_value");
            EventTracker.monitorEvent("flash_config", paramBuilder.values);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeatureInsertHandler@5242.postFlashConfig$1");
    }
}
