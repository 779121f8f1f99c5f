/*
 * Drives the camera screen while the reveal shoot mode is active. onShown configures shared
 * services pulled from the DI container (video context, camera spec, camera view control, record
 * adapter, dock bar) and forces a default beautify on. onBeforeShow reverses those changes.
 * Beautify is applied and restored as a pair through beautifyApplied and savedBeautifyState, and
 * onStart and onStop repeat that pair only while the base class's shown flag is set.
 */
package app.ui

import android.view.View
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

// reveal
class RevealShootComponent(
    @JvmField val shootMode: ContentType2,
    @JvmField val diContainer: DiContainer,
    override val modeAction: (ComponentMarker2, ShootModeComponent) -> Unit,
) : ShootComponentBase<ApiComponent>(modeAction), RevealShootApi {

    private val shortVideoContext: ShortVideoContext by DiInject.required(
        getDiContainer(), ShortVideoContext::class.java, null
    )
    /**
     * Optional injection; every use goes through ?., so the reveal flow runs without a fake dual
     * camera API.
     */
    private val fakeDualCameraApi: RevealFakeDualCameraShootApi? by DiInject.optional(
        getDiContainer(), RevealFakeDualCameraShootApi::class.java, null
    )
    val dockBarApi: DockBarApiComponent by DiInject.required(getDiContainer(), DockBarApiComponent::class.java, null)
    /**
     * lazy keeps the first findReadyComponent result, null included, so a component that is not
     * ready on first access stays absent for this instance.
     */
    private val revealControl: AudioSlotApi? by lazy {
        findReadyComponent(this, AudioSlotApi::class.java)
    }
    private val socialBeautyApiComponent: SocialBeautyApiComponent by DiInject.required(
        getDiContainer(), SocialBeautyApiComponent::class.java, null
    )

    fun asApi(): RevealShootApi = this

    override val apiComponent: ApiComponent get() = asApi()

    override val shootModeContentType: ContentType2 get() = shootMode

    override fun getDiContainer() = diContainer

    /**
     * Undoes what onShown set up: the panel is disabled, the dock bar entries become visible,
     * revealControl exits, the tabs are shown and beautify is restored.
     */
    override fun onBeforeShow(m: ComponentState3) {
        super.onBeforeShow(m)
        fakeDualCameraApi?.setPanelEnabled(false)
        dockBarApi.setEffectContainerVisibility(View.VISIBLE)
        dockBarApi.setUploadVisibility(View.VISIBLE)
        revealControl?.onExit()
        findReadyComponent(this, TopBottomTabApi::class.java)?.setTabsVisible(true, true)
        restoreBeautify()
    }

    override fun onShown(m: ComponentState3) {
        super.onShown(m)
        shortVideoContext.shootMode = 30
        // hasBinding is checked first so the throwing lookup runs only when a CameraSpecApi is
        // bound; the back camera is chosen only when the state has no previous mode.
        if (getDiContainer().hasBinding(CameraSpecApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), CameraSpecApi::class.java) {
                it.setMaxDuration(300_000L)
                it.setBackCamera(m.previousMode == null)
            }
        }
        findReadyComponent(this, CameraViewControlBridgeApi::class.java)
            ?.updateControl(
                ModeActionParams(
                    needShowStickerTab = false,
                    hideStatusType = 15,
                )
            )
        fakeDualCameraApi?.setPanelEnabled(true)
        if (getDiContainer().hasBinding(RecordAdapterApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), RecordAdapterApi::class.java) {
                it.setSimpleMode()
            }
        }
        // The runnable hiding the effect container and upload entry is passed to LIZIZ with 1L;
        // onBeforeShow sets both back to VISIBLE.
        LifecycleOwnerExtensionsKt.LIZIZ(this, 1L, Runnable {
            dockBarApi.setEffectContainerVisibility(View.GONE)
            dockBarApi.setUploadVisibility(View.GONE)
        })
        revealControl?.onEnter()
        applyDefaultBeautify()
    }

    /**
     * Beautify enabled flag read just before the default was forced on; restoreBeautify writes it
     * back.
     */
    @JvmField
    var savedBeautifyState = false

    /**
     * True between applyDefaultBeautify and restoreBeautify, so a second apply cannot overwrite
     * the saved user state with the forced one.
     */
    @JvmField
    var beautifyApplied = false

    /**
     * Both the runtime flag and the experiment must pass. Example: the user had beautify off, so
     * false is saved and the default is forced to true; restoreBeautify later sets it to false
     * again.
     */
    private fun applyDefaultBeautify() {
        if (!RuntimeFlags.isEnabled()) return
        if (!(UiExperiments.getValue(true, "enable_reveal_default_beautify") as Boolean)) return
        if (beautifyApplied) return
        savedBeautifyState = (socialBeautyApiComponent.beautifyState().value as BeautifyState).enabled
        socialBeautyApiComponent.setDefaultBeautifyEnabled(true)
        beautifyApplied = true
    }

    private fun restoreBeautify() {
        if (!beautifyApplied) return
        socialBeautyApiComponent.setDefaultBeautifyEnabled(savedBeautifyState)
        beautifyApplied = false
    }

    /**
     * Only while shown, so a registered but hidden mode leaves beautify alone when the host starts
     * or stops.
     */
    override fun onStart() {
        super.onStart()
        if (shown) applyDefaultBeautify()
    }

    override fun onStop() {
        super.onStop()
        if (shown) restoreBeautify()
    }

}
