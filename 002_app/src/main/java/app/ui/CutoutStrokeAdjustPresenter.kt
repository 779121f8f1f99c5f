package app.ui

import be.BaseComponent

/**
 * Component that holds the confirm bottom bar state and exposes it through [BottomApi].
 *
 * @param parent The parent scene component.
 * @param diContainerParam The dependency injection container for this component.
 */
class CutoutStrokeAdjustPresenter(
    parent: ParentScene,
    private val diContainerParam: DiContainer,
    val isStandalone: Boolean
) : BaseComponent<BottomApi, BaseFragment2<ConfirmBottomStates, ActionCallbacks3>, ConfirmBottomStates, ActionCallbacks3>(
    parent
), DiContainerOwner, BottomApi {

    /**
     * This stays null until setListener is called. Until then, confirm and reset do nothing.
     */
    private var listener: ConfirmDialogListener? = null

    companion object {
        const val STROKE_LIMIT = 8
    }

    /**
     * Gets the state provider for this component.
     * @return A function that provides the initial state of the component.
     */
    override fun getStateProvider() =
        { ConfirmBottomStates() }

    /**
     * Gets the actions provider for this component.
     * @return A function that provides the available actions for the component.
     */
    override fun getActionsProvider() = { ActionCallbacks3(::confirm, ::reset) }

    /**
     * Gets the scene provider for this component.
     * @return A function that provides the scene associated with this component.
     */
    override fun getSceneProvider(): () -> BaseFragment2<ConfirmBottomStates, ActionCallbacks3> =
        { BottomUIScene() }

    /**
     * Gets the dependency injection container for this component.
     * @return The DiContainer instance.
     */
    override fun getDiContainer(): DiContainer {
        return diContainerParam
    }

    /**
     * Sets the visibility of the confirm or reset buttons.
     *
     * @param mode The button mode (CONFIRM or RESET).
     * @param isVisible Whether the button should be visible.
     */
    override fun setButtonVisible(mode: ResetMode, isVisible: Boolean) {
        val currentMap = currentState().btnVisible
        // A new map is built so the current state's map is not changed. Existing keys keep their
        // order and a new key goes last.
        val newMap = LinkedHashMap(currentMap).apply { this[mode] = isVisible }
        dispatch { copy(btnVisible = newMap) }
    }

    /**
     * Sets the enabled state of the confirm button.
     *
     * @param isEnabled Whether the confirm button should be enabled.
     */
    override fun setConfirmEnabled(isEnabled: Boolean) {
        // This has the same effect as setButtonEnabled(ResetMode.CONFIRM, isEnabled).
        dispatch { copy(confirmBtnEnable = isEnabled) }
    }

    /**
     * Sets the enabled state of a specific button based on its mode.
     * @param mode The button mode (CONFIRM or RESET).
     * @param isEnabled Whether the button should be enabled.
     */
    override fun setButtonEnabled(mode: ResetMode, isEnabled: Boolean) {
        // Modes other than CONFIRM and RESET leave the state unchanged.
        when (mode) {
            ResetMode.CONFIRM -> {
                dispatch { copy(confirmBtnEnable = isEnabled) }
            }

            ResetMode.RESET -> {
                dispatch {
                    copy(
                        resetBtnEnable = isEnabled,
                    )
                }
            }

            else -> {}
        }
    }

    override fun setUiConfig(config: BottomUIConfig) {
        // This replaces the whole config. Null icon ids in it leave the scene's current icons in
        // place.
        dispatch { copy(uiConfig = config) }
    }

    override fun setListener(listener: ConfirmDialogListener) {
        this.listener = listener
    }

    override fun setTitle(title: String) {
        dispatch { copy(titleText = title) }
    }

    /**
     * Notifies the listener that the confirm button was used.
     */
    private fun confirm() {
        listener?.onConfirm()
    }

    /**
     * Notifies the listener that the reset button was used.
     */
    private fun reset() {
        // The reset button is reported to the listener as a cancel.
        listener?.onCancel()
    }
}
