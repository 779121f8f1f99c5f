/*
 * Pushes a new input list into the store's state, returning early during generation or when it
 * equals the saved list, so repeated emissions do not hide the secret card or recompute the phase
 * again.
 */
package app.ui

import kotlinx.coroutines.flow.update

internal suspend fun CreateStore.updateInputList(newInputList: List<String>) {
    TraceLogger.begin("CreateStore@2853.bindInputs\$10")
    // Input changes are ignored while a generation is running
    if (_state.value.phase == ChatPhase.GENERATING) {
        TraceLogger.end("CreateStore@2853.bindInputs\$10")
        return
    }
    if (newInputList == inputs) {
        TraceLogger.end("CreateStore@2853.bindInputs\$10")
        return
    }
    // Saved before the state update so the next call's equality check compares against this list.
    inputs = newInputList
    _state.update { state ->
        state.copy(
            inputList = ListTruncation.truncate(InputListMapper.mapInputs(newInputList), 3),
            secretCardVisible = false,
            phase = CreateStore.resolveVersionId(state)
        )
    }
    TraceLogger.end("CreateStore@2853.bindInputs\$10")
}
