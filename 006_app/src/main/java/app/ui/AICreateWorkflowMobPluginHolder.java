/*
 * Wraps one AICreateWorkflowMobPlugin in a MobPluginBase subtype; the plugin reference is set once
 * at construction and never changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.trace.AICreateWorkflowMobPlugin;

public final class AICreateWorkflowMobPluginHolder extends MobPluginBase {
    public final AICreateWorkflowMobPlugin plugin;

    public AICreateWorkflowMobPluginHolder(AICreateWorkflowMobPlugin plugin) {
        super();
        this.plugin = plugin;
    }
}
