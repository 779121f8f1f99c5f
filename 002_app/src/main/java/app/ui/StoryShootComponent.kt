/*
 * Configures the camera screen for the story shoot mode. onShown writes the shared video context
 * and hides the sticker tab through the camera view control. It then sets the camera spec, the
 * full screen record layout and the switch duration, calling each optional service only when it is
 * bound. onCreate refreshes the record state and refreshes it again on every conflict event, while
 * onBeforeShow only resets the base shown flag.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class StoryShootComponent(
    @JvmField val diContainer: DiContainer,
    @JvmField val shootMode: ContentType2,
    override val modeAction: (ComponentMarker2, ShootModeComponent) -> Unit,
) : ShootComponentBase<StoryShootComponent>(modeAction), StoryShootApi {
    override val shootModeContentType: ContentType2 get() = shootMode

    val shortVideoContext: ShortVideoContext by DiInject.required(getDiContainer(), ShortVideoContext::class.java, null)
    /**
     * Required here, whereas the reveal component looks up the same API as nullable.
     */
    private val cameraViewVisibilityControl: CameraViewControlBridgeApi by DiInject.required(
        getDiContainer(), CameraViewControlBridgeApi::class.java, null
    )
    private val conflictsManagementApi: RecordConflictsManagementApi? by DiInject.optional(
        getDiContainer(), RecordConflictsManagementApi::class.java, null
    )
    val recordApi: RecordControlApi? by DiInject.optional(getDiContainer(), RecordControlApi::class.java, null)

    fun asApi(): StoryShootApi = this

    override val apiComponent: ApiComponent get() = asApi()

    override fun getDiContainer() = diContainer

    override fun onBeforeShow(m: ComponentState3) {
        super.onBeforeShow(m)
    }

    override fun onShown(m: ComponentState3) {
        super.onShown(m)
        shortVideoContext.shootMode = 29
        cameraViewVisibilityControl.updateControl(
            ModeActionParams(
                needShowStickerTab = false,
                hideStatusType = 15,
            )
        )
        // The same guarded setup as the reveal mode, with a max duration of 15_000 instead of
        // 300_000; the back camera is chosen only when there is no previous mode.
        if (getDiContainer().hasBinding(CameraSpecApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), CameraSpecApi::class.java) {
                it.setMaxDuration(15_000L)
                it.setBackCamera(m.previousMode == null)
            }
        }

        if (getDiContainer().hasBinding(RecordAdapterApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), RecordAdapterApi::class.java) {
                it.setFullScreenMode()
            }
        }

        // reverse is true for the first mode shown (no previous mode) and false when switching
        // from another mode.
        applySwitchDuration(m.previousMode == null)
    }

    /**
     * Builds the config with isSwitchDuration set to true, sets reverse and durationType on it,
     * then hands it to the camera API resolved by the base class.
     */
    private fun applySwitchDuration(disSwitch: Boolean) {
        getCameraApi().configSwitchDuration(
            SwitchDurationConfig(
                isSwitchDuration = true,
            ).apply {
                reverse = disSwitch
                durationType = 2
            }
        )
    }

    override fun onCreate() {
        // super.onCreate runs modeAction first, before the record state is read.
        super.onCreate()
        if (getDiContainer().hasBinding(RecordControlApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), RecordControlApi::class.java) {
                it.refreshRecordState()
            }
        }
        // Observes with this component as lifecycle owner; each event refreshes through recordApi,
        // which does nothing when no RecordControlApi was injected.
        conflictsManagementApi?.let { api ->
            api.conflictEvent().observe(this) {
                recordApi?.refreshRecordState()
            }
        }
    }
}
