/*
 * Edits the JSON parameters of one Task-type state in the instance's cached flow and, when the
 * engine accepts the change, stores the flow it returns.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine

internal class ModifyTaskStateFunction(
    private val jsonParams: String,
    private val stateId: Long,
    private val engineInstance: SymphonyEngineInstance
) : Function1<SymphonyEngine, Any?> {
    override fun invoke(symphonyEngine: SymphonyEngine): Any? {
        DebugLogger2.log(
            "SymphonyEngineInstance",
            "modifyTaskStateJsonParams, jsonParams=${jsonParams}, stateId=${stateId}"
        )
        // Searches only the cached flowState, so a null flow or an unknown id ends with null
        // before the engine is called.
        val state: EngineState? = engineInstance.flowState?.states?.firstOrNull { it.id == stateId }

        if (state == null) {
            DebugLogger2.log("SymphonyEngineInstance", "modifyTaskStateJsonParams, state is null")
            return null
        }

        if (state.type != "Task") {
            DebugLogger2.log("SymphonyEngineInstance", "modifyTaskStateJsonParams, stateType not taskType")
            DebugLogger2.log("SymphonyEngineInstance", "modifyTaskStateJsonParams, state is null")
            return null
        }
        // Mutates the cached state object in place; if payload is null, the new parameters are
        // dropped but modifyState still runs.
        state.payload?.jsonParams = jsonParams
        val result = engineInstance.modifyState(StateHolder(state))
        if (result != null) {
            // Keeps flowState in step with the engine so later lookups by id see the edited flow.
            engineInstance.flowState = EditFlowMapper.toSession(result)
            return result
        }
        DebugLogger2.log("SymphonyEngineInstance", "modifyTaskStateJsonParams, state is null")
        return null
    }
}
