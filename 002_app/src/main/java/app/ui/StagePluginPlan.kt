/*
 * Splits one stage's plugins into current-thread and deferred lists; the deferred list is empty by
 * default.
 */
package app.ui

data class StagePluginPlan(
    val stage: CallHookPhase,
    val currentThreadPlugins: List<HookPlugin>,
    val deferredPlugins: List<HookPlugin> = emptyList(),
)
