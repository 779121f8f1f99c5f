/*
 * Keeps a beauty on/off flag in a state flow seeded from CameraSpecProvider. isBeautyEnabled()
 * chooses how the flag is flipped: either through the BeautyPanelHost switch plus a state update,
 * or by showing and hiding the BeautyControlApi panel. When that check is false, onCreate
 * subscribes to both sources, and syncBeautyState toggles only when an incoming value differs from
 * the stored one.
 */
package app.ui

import beauty.BeautyPanelHost

class BeautyComponent(override val diContainer: DiContainer) : BaseComponent(), DiContainerOwner, BeautyStateListener {

    override val apiComponent: app.ui.ApiComponent
        get() = this

    private val beautyApiComponent by DiProvider.injectOptional(diContainer, BeautyPanelHost::class.java, null)
    private val beautyPanelApiComponent by DiProvider.injectOptional(diContainer, BeautyControlApi::class.java, null)
    val cameraViewControl by DiProvider.injectOptional(diContainer, CameraViewControlBridge::class.java, null)
    private val stateFlow = StateFlowFactory.create(BeautyState(CameraSpecProvider.getInstance().isBeautyOn()))

    /**
     * Returns the gate's isBeautyPanelDisabled() value as is; the two checks in onCreate and the
     * branch in toggleBeauty all depend on it.
     */
    override fun isBeautyEnabled() = BeautyPanelGate.isBeautyPanelDisabled()

    override fun getStateFlow() = stateFlow

    override fun onCreate() {
        super.onCreate()
        if (!isBeautyEnabled()) {
            DiContainerExt.observe(diContainer, BeautyPanelHost::class.java) { state ->
                syncBeautyState(state.enabled)
            }
        }

        if (!isBeautyEnabled()) {
            whenReady(this, BeautyControlApi::class.java) {
                syncBeautyState(isEnabled = it.isPanelShown())
            }
        }
    }

    override fun syncBeautyState(isEnabled: Boolean) {
        if (getStateFlow().value.enabled != isEnabled) {
            // Passes false so a sync never opens the panel; a value that already matches the
            // stored flag does nothing.
            toggleBeauty(false)
        }

    }

    override fun toggleBeauty(openPanel: Boolean) {
        if (isBeautyEnabled()) {
            val current = getStateFlow().value.enabled
            val isVertical = DeviceConfig2.currentId() == 2131850852
            beautyApiComponent?.switchBeauty(!current, isVertical, openPanel)
            val flow = getStateFlow()
            // retry until the new state is stored
            while (true) {
                val previous = flow.value
                // The stored value is the negation of current, read before the switch call, not of
                // previous.
                if (flow.compareAndSet(previous, BeautyState(!current))) break
            }

        } else {
            beautyPanelApiComponent?.let {
                it.setPanelShown(!it.isPanelShown())
            }
        }
    }

    fun getSelf() = this
}
