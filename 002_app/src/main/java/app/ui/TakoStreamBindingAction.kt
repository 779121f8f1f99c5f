/*
 * An action carrying a card context. Its companion registers a builder that turns each action into
 * a `TakoStreamBindingState`.
 */
package app.ui

data class TakoStreamBindingAction(
    val streamRoot: CardContext
) : DetailAction {

    override fun isLog() {}

    companion object {
        init {
            ServiceLocator.instance.streamBindingStateStore().register(TakoStreamBindingAction::class) { _, action ->
                TakoStreamBindingState(streamRoot = action.streamRoot)
            }
        }
    }
}
