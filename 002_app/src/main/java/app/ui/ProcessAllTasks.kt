/*
 * Reads the enabled flag at call time and passes it to execute.
 */
package app.ui

internal suspend fun processAllTasks(
    task: AdaptiveRequestTask<*>,
    state: ChatRoomState,
) {
    val isGuidanceEnabled = state.enabledProvider.invoke()
    task.execute(isGuidanceEnabled)
}
