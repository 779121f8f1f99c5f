/*
 * Both paths first tell onActionCallback what was chosen, if a callback is set, and then pass the
 * same results list to controller.finish. Only the source and the timing differ: OpenSettings
 * right away, or the source that promoteSourceOf derives from results.
 */
package app.ui

/**
 * Prompt button for the new permission flow: SETTINGS and OK open the system settings,
 * any other action cancels.
 */
internal class PromoteSettingsAction(
    private val button: PromptButton,
    private val controller: LocationPermissionController,
    private val dispatcher: BaseIntroController,
    private val results: List<Pair<String, PermissionResult2>>,
) : Callback11 {
    override fun label(): String = button.label

    override fun type(): ButtonAction2 = button.action

    override fun execute() {
        when (button.action) {
            ButtonAction2.SETTINGS, ButtonAction2.OK -> {
                Logger7.info("LocationController", "requestPermissions(new): user clicked 'Go to Settings'")
                controller.onActionCallback?.invoke("open_settings")
                // finish runs at once here, while the other path defers it through
                // dispatcher.schedule.
                controller.finish(PromoteSource.OpenSettings, dispatcher, results)
            }
            else -> {
                controller.onActionCallback?.invoke("cancel")
                dispatcher.schedule { controller.finish(promoteSourceOf(results), dispatcher, results) }
            }
        }
    }
}
