/*
 * Restores the flash colour and brightness when constructed, then runs the front-flash panel.
 * showAdjustmentPanel opens the panel and reports a show event, updateFromFlags closes it, and
 * applyFlashToModel writes the chosen colour and brightness into the creative model's flash model.
 * Flash modes that arrive through observeHost go to applyFlashMode. That method holds the mode in
 * pendingFlashMode until an AdapterHolder session is observed, then sets the photo flash feature
 * on the session. The pendingFlashUpdate flag links opening and closing: only an open that set it
 * lets the next updateFromFlags dismiss the scene.
 */
package com.ss.android.ugc.gamora.recorder.frontflash.adjustment

import androidx.lifecycle.LifecycleOwner
import app.ui.AdapterHolder
import app.ui.BaseFragment2
import app.ui.BeautyControlApi
import app.ui.BottomTabApi
import app.ui.BottomTabSource
import app.ui.CameraController2
import app.ui.CameraRequest
import app.ui.CameraSpecApi
import app.ui.ComponentRegistry4
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.EdgeLightState
import app.ui.EventParams3
import app.ui.EventReporter6
import app.ui.FilterPanel
import app.ui.FilterResult3
import app.ui.FlashFeatureValue
import app.ui.FlashSelection
import app.ui.FrontFlashCloseHandler
import app.ui.FrontFlashColorHandler
import app.ui.FrontFlashDisplayHandler
import app.ui.FrontFlashLifecycleCallback
import app.ui.FrontFlashProgressHandler
import app.ui.FrontFlashSyncHandler
import app.ui.FrontFlashTracker
import app.ui.HostActivity
import app.ui.MediaState2
import app.ui.PhotoFeature
import app.ui.RecordControl3
import app.ui.RecordProgressStore
import app.ui.RecorderCallbacks
import app.ui.SettingsManager2
import app.ui.SlidePanelScene
import app.ui.UgcTemplatePreviewApi
import app.ui.ValueHolder3
import app.ui.flashColors
import app.ui.getConfig
import app.ui.provide
import app.ui.provideLazy
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.record.FlashModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Coordinates the front-flash adjustment panel: restores the saved colour and
 * brightness, reports panel events, writes the flash state into the flash model
 * and applies the flash mode to the camera session.
 */
class FrontFlashAdjustmentCoordinator(
    private val diContainer: DiContainer,
    val callbacks: RecorderCallbacks
) : RecordControl3, DiContainerOwner {

    private val activity: HostActivity by diContainer.provide(HostActivity::class.java, key = null)
    val shortVideoContext: ShortVideoContext by diContainer.provide(ShortVideoContext::class.java, key = null)
    val cameraApiComponent: CameraController2 by diContainer.provide(CameraController2::class.java, key = null)
    private val beautyApi: BeautyControlApi? by diContainer.provideLazy(BeautyControlApi::class.java, key = null)
    private val changeCameraSpecApi: CameraSpecApi? by diContainer.provideLazy(CameraSpecApi::class.java, key = null)
    private val bottomTabApiComponent: BottomTabSource by diContainer.provide(BottomTabApi::class.java, key = null)
    private val ugcTemplatePreviewApi: UgcTemplatePreviewApi? by diContainer.provideLazy(UgcTemplatePreviewApi::class.java, key = null)

    var frontFlashEnabled = true
    val lifecycleCallback = FrontFlashLifecycleCallback(this)

    /**
     * Stays null until the AdapterHolder observer registered in init delivers a session, and
     * applyFlashMode buffers modes until then.
     */
    var cameraSession: AdapterHolder? = null
    /**
     * Holds only the latest mode requested before a session exists, because each new request
     * overwrites the previous one.
     */
    var pendingFlashMode: Int? = null
    var frontFlashOff = false
    /**
     * Set by showAdjustmentPanel and cleared by updateFromFlags, so the camera request and show
     * event fire once per panel opening.
     */
    var pendingFlashUpdate = false

    var colorIndex: Int
    var flashBrightness: Int
    var selectedColor: Int

    init {
        // Start from the first colour and 50% brightness, or from the persisted values when enabled
        val defaultColor = flashColors.firstOrNull() ?: -1
        var progress = 50
        var initialSelection = FlashSelection(index = 0, color = defaultColor, progress = 50)
        if (getConfig().persistMemory) {
            val store = RecordProgressStore.keva
            // A stored value outside 1..100 keeps the default of 50; for example, 0 gives 50 and
            // 80 gives 80.
            val storedProgress = (store.value as Keva).getInt("progress", 50)
            if (storedProgress in 1..100) {
                progress = storedProgress
            }
            if (!(store.value as Keva).contains("color")) {
                initialSelection = FlashSelection(index = 0, color = defaultColor, progress = progress)
            } else {
                val list = flashColors
                // A stored colour that is not in flashColors yields index -1, which falls back to
                // index 0 with the default colour (-1 when flashColors is empty).
                val index = list.indexOf((store.value as Keva).getInt("color", defaultColor))
                initialSelection = if (index < 0) {
                    FlashSelection(index = 0, color = defaultColor, progress = progress)
                } else {
                    FlashSelection(index = index, color = (ListProtector.get(list, index) as Number).toInt(), progress = progress)
                }
            }
        }
        colorIndex = initialSelection.index
        flashBrightness = initialSelection.progress
        selectedColor = initialSelection.color
        // Clearing pendingFlashMode before applying means a buffered mode is applied exactly once,
        // as soon as the session arrives.
        diContainer.getComponent(ComponentRegistry4::class.java, null).observeComponent(AdapterHolder::class.java) { session ->
            cameraSession = session
            pendingFlashMode?.let { mode ->
                pendingFlashMode = null
                applyFlashMode(mode)
            }
        }
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun applyFlashToModel() {
        val flashModel: FlashModel = shortVideoContext.creativeModel.flashModel
        // Front-flash entries are appended only when isMusicPlaying is true and the flash mode is
        // non-zero, so each such call adds another colour and value. Otherwise only the current
        // values reset to "" and 0, and the earlier lists and isFrontFlashOn are left as they
        // were.
        if (cameraApiComponent.isMusicPlaying() && callbacks.currentFlashMode() != 0) {
            val color = FrontFlashTracker.colorToString(selectedColor)
            flashModel.isFrontFlashOn = true
            flashModel.frontFlashColor.add(color)
            flashModel.frontFlashValue.add(flashBrightness)
            flashModel.currentFrontFlashColor = color
            flashModel.currentFrontFlashValue = flashBrightness
        } else {
            flashModel.currentFrontFlashColor = ""
            flashModel.currentFrontFlashValue = 0
        }
        // isBackFlashOn is only ever set to true here and is never cleared.
        if (!cameraApiComponent.isMusicPlaying() && cameraApiComponent.getFlashMode() != 0) {
            flashModel.isBackFlashOn = true
        }
    }

    override fun createStateHolder(): BaseFragment2<EdgeLightState, FilterResult3> =
        SlidePanelScene()

    override fun enableFrontFlash() {
        if (getConfig().lazyLoadFlashFrontScene) {
            callbacks.loadScene()
        }
        callbacks.setPanelEnabled(true)
        val list = flashColors
        val index = colorIndex
        // Re-derives selectedColor from colorIndex, giving -1 when the index falls outside
        // flashColors.
        selectedColor = ((if (index >= 0 && index < list.size) ListProtector.get(list, index) else -1) as Number).toInt()
        callbacks.withScene { scene -> scene.bind(this) }
    }

    override fun createFilterResult(): FilterResult3 = FilterResult3(
        filterPanel = FrontFlashDisplayHandler(this),
        resetHandler = FrontFlashProgressHandler(this),
        resetAction = FrontFlashColorHandler(this),
        prepareRecord = FrontFlashCloseHandler(this),
        onFilterChange = { flags -> updateFromFlags(this, flags) },
        globalLifecycleOwner = FrontFlashSyncHandler(this)
    )

    override fun showAdjustmentPanel() {
        // Does nothing at all unless isMusicPlaying is true, so the panel cannot open in that
        // case.
        if (!cameraApiComponent.isMusicPlaying()) {
            return
        }
        frontFlashOff = callbacks.currentFlashMode() == 0
        // A repeated open while the panel is already pending skips the camera request and the
        // event, but still shows the scene.
        if (!pendingFlashUpdate) {
            pendingFlashUpdate = true
            frontFlashEnabled = true
            cameraApiComponent.updateRequest(CameraRequest(false, false, false))
            val context = shortVideoContext
            val params = EventParams3()
            params.put("creation_id", context.creationId)
            params.put("shoot_way", context.shootWay)
            params.put("shoot_tab_name", context.shootTabName)
            EventReporter6.onEvent("ttcrt_flash_panel_show", params.map)
        }
        if (getConfig().lazyLoadFlashFrontScene) {
            callbacks.loadScene()
        }
        callbacks.withScene { scene -> scene.show(this) }
    }

    override fun getNextFlashMode(): Int {
        // Toggles the mode: 0 becomes 3, and any other value becomes 0.
        if (callbacks.currentFlashMode() == 0) {
            return 3
        }
        return 0
    }

    fun applyAeMode(enabled: Boolean) {
        val settings = SettingsManager2.instance()
        // Switches only when the setting is true and isMusicPlaying is true; enabled maps to 5,
        // otherwise 0.
        if (settings.getBoolean(31744, "camera_use_ae_mode_external", true, false) && cameraApiComponent.isMusicPlaying()) {
            cameraApiComponent.switchCamera(if (enabled) 5 else 0)
        }
    }

    fun applyFlashMode(mode: Int) {
        val session = cameraSession
        if (session == null) {
            pendingFlashMode = mode
            return
        }
        // Any non-zero mode maps to feature value 1 and 0 maps to 0; for example, mode 3 gives 1.
        val featureValue = FlashFeatureValue.of(if (mode == 0) 0 else 1)
        session.features().setFeature(PhotoFeature.FLASH) { it.update(featureValue) }
    }

    override fun observeHost(owner: LifecycleOwner, valueHolder: ValueHolder3<Int>) {
        valueHolder.observe(owner) { mode -> applyFlashMode(mode) }
        // Only a true beauty state closes the panel, while false or null are ignored.
        beautyApi?.getBeautyState()?.observe(owner) { showing ->
            if (showing == true) updateFromFlags(this, 0)
        }
        // Each effect event reapplies the AE mode using the current flash mode, so it stays in
        // step after effect changes.
        cameraApiComponent.getEffectEvent().observe(owner) {
            applyAeMode(callbacks.currentFlashMode() != 0)
        }
        changeCameraSpecApi?.getChangeEvent()?.observe(owner) { updateFromFlags(this, 0) }
        bottomTabApiComponent.getBottomTabIndexChangeEvent().observe(owner) { updateFromFlags(this, 0) }
        ugcTemplatePreviewApi?.getPreviewEvent()?.observe(owner) { updateFromFlags(this, 0) }
        // Every media state change closes the panel through updateFromFlags with 0, once a
        // MediaState2 component is available.
        diContainer.getComponent(ComponentRegistry4::class.java, null).observeComponent(MediaState2::class.java) { mediaState ->
            mediaState.getStateEvent().observe(owner) { updateFromFlags(this, 0) }
        }
        // The callback registered here is removed by FrontFlashLifecycleObserver when the owner is
        // destroyed.
        diContainer.getComponent(ComponentRegistry4::class.java, null).observeComponent(FilterPanel::class.java) { filterPanel ->
            filterPanel.registerCallback(lifecycleCallback)
            owner.lifecycle.addObserver(FrontFlashLifecycleObserver(filterPanel, this))
        }
    }

    fun reportFlashChange(value: Int, action: String) {
        // The colour is the current selectedColor, so it should be updated before reporting.
        FrontFlashTracker.reportAdjust(
            shortVideoContext,
            cameraApiComponent.isMusicPlaying(),
            action,
            FrontFlashTracker.colorToString(selectedColor),
            value
        )
    }

    companion object {
        @JvmStatic
        fun updateFromFlags(coordinator: FrontFlashAdjustmentCoordinator, flags: Int) {
            // Bit 0 is passed to scene.dismiss and bit 1 becomes frontFlashEnabled. With flags 3,
            // a pending panel ends with frontFlashEnabled true and dismiss(true). With flags 0 it
            // ends with false and dismiss(false).
            val enabled = (flags and 1) != 0
            val convergenceEnabled = (flags and 2) != 0
            // When no show is pending, the scene is not dismissed, and only a cleared bit 1
            // changes frontFlashEnabled (to false).
            if (!coordinator.pendingFlashUpdate) {
                if (!convergenceEnabled) {
                    coordinator.frontFlashEnabled = false
                }
                return
            }
            coordinator.pendingFlashUpdate = false
            coordinator.frontFlashEnabled = convergenceEnabled
            coordinator.callbacks.withScene { scene -> scene.dismiss(enabled) }
        }
    }
}
