/*
 * Builds the polling node's configuration: a wait time in seconds and the polling interval from
 * PollingIntervalSettings, with three flags fixed to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig;

import kotlin.jvm.functions.Function0;

public final class PollingConfigProvider extends Lambda implements Function0<AIGCWorkflowPollingConfig> {
    public final Integer waitTimeSeconds;

    public PollingConfigProvider(Integer num) {
        super(0);
        this.waitTimeSeconds = num;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGCWorkflowPollingConfig invoke() {
        Integer num = this.waitTimeSeconds;
        // An explicit wait time is used as given; only a null one falls back to the setting.
        if (num == null) {
            // Threshold setting is in minutes; converted to seconds
            Long l = (long) (SettingsManager2.get().getFloat(31744, "studio_story_ai_live_photo_wait_time_threshold", true, 5.0f) * 60);
            // With the default 5.0 minutes this yields 300 seconds. A setting of 0.001 gives 0.06,
            // which truncates to 0. Any result at or below zero leaves the wait time null.
            if (l <= 0L) {
                num = null;
                if (0 != 0) {
                    num = (int) l.longValue();
                }
            } else {
                num = (int) l.longValue();
            }
        }
        return new AIGCWorkflowPollingConfig(num, PollingIntervalSettings.getPollingIntervalSeconds(), false, false, false);
    }
}
