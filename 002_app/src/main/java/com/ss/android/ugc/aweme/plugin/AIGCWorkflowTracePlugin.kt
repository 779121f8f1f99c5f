/*
 * Sends workflow inputs through a WorkflowBridge that is built around this plugin, and exposes
 * _03Sq.LIZJ as its dispatcher. When a workflow ends, it clears that workflow's timestamps from
 * the bridge tracker.
 */
package com.ss.android.ugc.aweme.plugin

import X._03Sq
import X._03St
import X.AppContextProvider
import X.FeatureFlags
import X.LazyFactory
import X.SettingsManager
import X.WorkflowBridge
import X.WorkflowInput
import X.WorkflowRegistration
import com.ss.android.ugc.aweme.aigc.graph.plugin.IAIGCWorkflowPlugin
import com.ss.android.ugc.aweme.trace.api.TraceLogApi

class AIGCWorkflowTracePlugin : IAIGCWorkflowPlugin {

    /**
     * This property is public, can be changed and starts as null.
     */
    var traceLogApi: TraceLogApi? = null

    /**
     * The flag is read once, when the plugin is constructed.
     */
    private val featureValue = FeatureFlags.value

    override val dispatcher: _03St = _03Sq.LIZJ

    /**
     * The fallback factory is created only when the flag value is negative; otherwise the field is
     * null.
     */
    private val lazyFallback = if (featureValue < 0) LazyFactory.create { AIGCWorkflowEtPlugin() } else null

    private val workflowBridge = WorkflowBridge(this)

    override suspend fun handle(input: WorkflowInput) {
        workflowBridge.process(input)
    }

    override fun onWorkflowTerminal(workflowId: String) {
        workflowBridge.tracker.timestamps.remove(workflowId)
        // As in the other plugin, ending "w1" also drops "w1_x" keys but keeps "w10".
        workflowBridge.tracker.timestamps.keys.removeAll { it.startsWith("${workflowId}_") }
    }

    /**
     * Registers in local test builds, or for effect AIGC workflows when effect log collection is enabled.
     */
    override fun isRegistered(registration: WorkflowRegistration): Boolean {
        // The local_test channel skips the settings check.
        if (AppContextProvider.channelName == "local_test") return true
        val enable = SettingsManager.getInstance().getBoolean(
            31744,
            "studio_enable_effect_log_collection",
            true,
            false
        )
        // When the setting is off, every registration outside local_test is rejected.
        if (!enable) return false
        // A null config, archConfig or source ends up unequal to "effect_aigc" and returns false.
        val source = registration.config?.archConfig?.source
        return source == "effect_aigc"
    }
}
