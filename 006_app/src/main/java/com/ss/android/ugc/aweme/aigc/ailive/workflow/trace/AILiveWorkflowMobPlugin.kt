/*
 * Forwards AI live photo workflow events to an AigcWorkflowTracker, along with the record's config
 * and params. Node start events and workflow start events are dropped. Other node events go to
 * reportNodeState, and other workflow events go to handleNodeResult. When a workflow ends, its
 * entries are cleared from the tracker's time cache.
 */
package com.ss.android.ugc.aweme.aigc.ailive.workflow.trace

import app.ui.AigcWorkflowTracker
import app.ui.CoroutineContextHolder2
import app.ui.Dispatchers2
import app.ui.NodeEvent
import app.ui.NodeLifecycleEvent
import app.ui.NodeStartEvent
import app.ui.PluginContext
import app.ui.StartsWithPrefixPredicate
import app.ui.WorkflowEvent
import app.ui.WorkflowEventInput
import app.ui.WorkflowStartEvent
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.graph.plugin.IAIGCWorkflowPlugin

class AILiveWorkflowMobPlugin : IAIGCWorkflowPlugin {
    /**
     * One tracker per plugin instance, so its time cache is shared by every workflow this plugin
     * handles.
     */
    private val tracker = AigcWorkflowTracker()

    override val dispatcher: CoroutineContextHolder2 = Dispatchers2.Default

    override fun isRegistered(context: PluginContext): Boolean =
        context.config?.archConfig?.source == Source.EDIT_AI_LIVE_PHOTO.source

    override suspend fun handle(input: WorkflowEventInput) {
        val extra = input.record.config
        val nodeRecords = input.params()
        // The when has no else branch, so any event that none of these branches matches is
        // ignored.
        when (val event = input.event) {
            is NodeLifecycleEvent -> {
                val workflowId = input.record.workflowId
                when (event) {
                    is NodeStartEvent -> {}
                    is NodeEvent -> tracker.reportNodeState(workflowId, event, extra, nodeRecords)
                }
            }

            is WorkflowStartEvent -> {}

            is WorkflowEvent -> tracker.handleNodeResult(event, extra, nodeRecords)
        }
    }

    override fun onWorkflowTerminal(workflowId: String) {
        // Cleanup removes timing entries when a workflow ends, so they do not pile up in the
        // shared cache.
        val timeCache = tracker.timeCache
        // The entry keyed by the bare workflow id is removed first.
        timeCache.timeMap.remove(workflowId)
        // Drop every remaining entry keyed under this workflow
        timeCache.timeMap.keys.removeAll(StartsWithPrefixPredicate(workflowId))
    }
}
