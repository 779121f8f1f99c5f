/*
 * Groups the enabled plugins, adapters and bridges with the before-call and after-call stage
 * plans.
 */
package app.ui

data class ProfileAssemblyPlan(
    val enabledPlugins: List<HookPlugin>,
    val enabledAdapters: Set<NetworkLibrary>,
    val enabledBridges: Set<InterceptorType>,
    val beforeCallPlan: StagePluginPlan,
    val afterCallPlan: StagePluginPlan,
)
