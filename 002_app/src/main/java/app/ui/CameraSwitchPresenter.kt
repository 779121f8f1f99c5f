/*
 * Tracks and drives switching between cameras. onSwitchCamera marks the presenter as toggled,
 * inverts the switch state flow and then asks the injected camera component to switch, passing a
 * toolbar event and "shoot_icon" as the source. The switch state is built only when first read:
 * from a lazy value when the lazy-init flag is negative, otherwise from the camera's current
 * facing. Flip state is a separate flow that only setFlipState writes and callers only read. The
 * init block reads cameraApiComponent, so the component is obtained during construction and the
 * camera-state observer is registered at once.
 */
package app.ui

import kotlin.jvm.internal.AwS523S0100000_20_I1
import lambdas.CameraStateObserver

class CameraSwitchPresenter(
    override val diContainer: DiContainer,
) : BaseComponent(), DiContainerOwner, ApiSelfProvider {
    /**
     * Returned by both getApiComponent and getApiSelf, so both give back this same instance.
     */
    private val apiSelfHolder: ApiSelfProvider = this
    private val cameraApiDelegate =
        DiProvider.inject(diContainer, CameraApiComponent::class.java, null)
    val cameraApiComponent by cameraApiDelegate

    /**
     * Set to true once the camera has been switched from this presenter.
     */
    @Volatile
    private var toggled: Boolean = false

    /**
     * Cache for the non-lazy path; it stays null until switchData is first read.
     */
    private var switchStateData: MutableStateFlow2<Boolean>? = null
    /**
     * Read once at construction; a negative value makes switchData come from lazySwitch instead of
     * this cache.
     */
    private var lazySwitchFlag: Int = FeatureFlags52.lazyInitMode
    private val lazySwitch: LazyValue? =
        if (lazySwitchFlag < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 229)) else null

    private val flipStateData = StateFlowFactory.create(false)
    private val flipStateLive = FlowKt2.asReadOnly(flipStateData)

    init {
        cameraApiComponent
            .getCameraStateEvent()
            .observeState(this, CameraStateObserver(this, 172))
    }

    override fun onSwitchCamera() {
        toggled = true

        // The first read builds the flow from the facing before the switch is requested, so facing
        // 1 starts as true and this sets it to false.
        switchData.value = !switchData.value

        cameraApiComponent.switchCamera(
            false,
            EventFactory6.INSTANCE
                .create(EventType14.SWITCH_CAMERA_TOOL_BAR_DEFAULT, null),
            "shoot_icon"
        )
    }

    override fun setFlipState(flip: Boolean) {
        flipStateData.value = flip
    }

    override fun getFlipState(): StateFlow2<Boolean> {
        return flipStateLive
    }

    override fun isToggled(): Boolean = toggled

    val switchData: MutableStateFlow2<Boolean>
        get() {
            // lazySwitch is non-null exactly when the flag was negative at construction, and the
            // flag is never reassigned here, so the !! holds.
            if (lazySwitchFlag < 0) {
                return lazySwitch!!.value as MutableStateFlow2<Boolean>
            }
            // Built once and cached: true when getCameraFacing returns 1, false for any other
            // value.
            return switchStateData
                ?: StateFlowFactory
                    .create(cameraApiComponent.getCameraFacing() == 1)
                    .also { switchStateData = it }
        }

    override fun getSwitchState(): StateFlow2<Boolean> {
        // Reading through switchData builds the state if needed; callers get a read-only view, so
        // only onSwitchCamera can invert it.
        return FlowKt2.asReadOnly(switchData)
    }

    override fun getApiComponent(): ApiComponent {
        return apiSelfHolder
    }

    fun getApiSelf(): ApiSelfProvider {
        return apiSelfHolder
    }
}
