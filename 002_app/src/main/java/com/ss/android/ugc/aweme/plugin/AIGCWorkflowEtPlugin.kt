/*
 * Passes every workflow input to a private WorkflowStateHolder, exposes _03Sq.LIZ as its
 * dispatcher and reports itself registered for any registration.
 */
package com.ss.android.ugc.aweme.plugin

import X._03Sq
import X._03St
import X.WorkflowInput
import X.WorkflowRegistration
import X.WorkflowStateHolder
import com.ss.android.ugc.aweme.aigc.graph.plugin.IAIGCWorkflowPlugin

class AIGCWorkflowEtPlugin: IAIGCWorkflowPlugin {

    private val stateHolder = WorkflowStateHolder()

    override val dispatcher: _03St
        get() = _03Sq.LIZ

    override suspend fun handle(input: WorkflowInput) {
        stateHolder.process(input)
    }

    override fun onWorkflowTerminal(workflowId: String) {
        stateHolder.tracker.timestamps.remove(workflowId)
        // Entries named with the workflow id plus an underscore are removed too. For example,
        // ending "w1" removes "w1_a" but keeps "w10".
        stateHolder.tracker.timestamps.keys.removeAll { it.startsWith("${workflowId}_")}
    }

    override fun isRegistered(registration: WorkflowRegistration): Boolean = true
}
