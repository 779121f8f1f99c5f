/*
 * Keeps the teleprompter's font size and script speed in a key-value store, mirrored by a live
 * state, and shows a bottom sheet to change them. Opening the sheet pauses the camera, and Done
 * emits the settings, resumes the camera and dismisses the sheet. Flags that reset on each showing
 * keep pausing, resuming, dismissal and emission from repeating.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import online.lihon.tiktok.R

class RecordTeleprompterSettingsSheet(
    private val hostLifecycle: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent(), RecordTeleprompterSettingsApi, DiContainerOwner {

    companion object {
        const val TAG = "RecordTeleprompterSettingsSheet"
    }

    override val apiComponent: ApiComponent = this

    private val cameraApiComponent: CameraApiComponent by DiProvider.inject(diContainer, CameraApiComponent::class.java, null)

    private val settingsStore = TeleprompterSettingsStore()
    /**
     * Seeded from storage with the same bounds the getters use: font size 16..40 with a default of
     * 20, and speed 0.5..2 with a default of 1. A stored 12 starts as 16.
     */
    private val settingsState = MutableLiveState(
        ScriptSettingsState(
            fontSize = clampInt(settingsStore.keva().getInt("font_size_dp", 20), 16, 40),
            speed = clampFloat(settingsStore.keva().getFloat("script_speed", 1f), 0.5f, 2f),
        )
    )
    override fun getFontSettingsState(): ValueHolder3<ScriptSettingsState> = settingsState

    private val settingsEvents = EventLiveData2<ScriptSettingsEvent>()
    override fun getSettingsLiveEvent(): LiveEvent = settingsEvents

    fun getSettingsApi(): RecordTeleprompterSettingsApi = this

    fun getSettingsState(): MutableLiveState<ScriptSettingsState> = settingsState

    fun getSettingsEvents(): EventLiveData2<ScriptSettingsEvent> = settingsEvents

    /**
     * Reads storage on each call, not the live state.
     */
    override fun getFontSizeDp(): Int =
        clampInt(settingsStore.keva().getInt("font_size_dp", 20), 16, 40)

    override fun getScriptSpeed(): Float =
        clampFloat(settingsStore.keva().getFloat("script_speed", 1f), 0.5f, 2f)

    /**
     * Clamps first, then returns early when the state already holds that size, so repeated calls
     * do not rewrite storage. setFontSize(50) stores and publishes 40.
     */
    override fun setFontSize(size: Int) {
        val safeSize = clampInt(size, 16, 40)
        val current = settingsState.value
        if (current.fontSize == safeSize) return
        settingsStore.keva().storeInt("font_size_dp", clampInt(safeSize, 16, 40))
        settingsState.setValue(current.copy(fontSize = safeSize))
    }

    private var bottomSheet: BottomSheetDialog3? = null
    /**
     * Makes pause and resume idempotent: each one calls the camera component only when this flag
     * changes.
     */
    private var cameraPaused = false
    /**
     * Set when this class starts the dismissal, which keeps the dismiss listener from resuming the
     * camera.
     */
    private var sheetDismissed = false
    private var settingsEmitted = false

    override val isCameraPaused: Boolean
        get() = cameraPaused

    override fun showSheet(fromCameraPause: Boolean) {
        if (bottomSheet != null) return
        sheetDismissed = false
        settingsEmitted = false
        val content = LyricsFontSettingSheet(
            initialFontSize = getFontSizeDp(),
            initialSpeed = getScriptSpeed(),
            showDoneButton = fromCameraPause,
            sheetListener = object : LyricsFontSeetListener {
                override fun onDone() {
                    emitSettingsState()
                    resumeCamera()
                    dismissSheet()
                }

                override fun onFontSizeChanged(fontSize: Int) {
                    setFontSize(fontSize)
                }
            }
        )
        FragmentTransactionHelper.clearFragment(hostLifecycle, TAG)
        // The state listener needs the sheet, which only exists once the builder is configured.
        var sheet: BottomSheetDialog3? = null
        val builder = BottomSheetBuilder()
        builder.setContent(R.id.tzs, content, TAG)
        builder.setHeightMode(SheetHeightMode.FIXED)
        val freeBehavior = CreativeBottomSheetBehavior<Any>()
        freeBehavior.LJJ = false
        builder.sheet.behavior = freeBehavior
        builder.sheet.cancelable = false
        builder.sheet.dimBackground = true
        builder.sheet.themeResId = R.style.y0
        // Runs on every dismissal. It resumes the camera only when no path in this class flagged
        // the dismissal, and it always clears bottomSheet so showSheet can open a new sheet.
        builder.sheet.onDismissListener = {
            if (!sheetDismissed) {
                sheetDismissed = true
                resumeCamera()
            }
            bottomSheet = null
        }
        // Dragging the sheet to hidden flags it as dismissed and closes the dialog. sheet is
        // assigned below, before the sheet is attached.
        builder.sheet.onStateChangeListener = { _, newState ->
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                sheetDismissed = true
                sheet?.dismiss()
            }
        }
        sheet = builder.sheet
        bottomSheet = sheet
        pauseCameraRecording()
        sheet.attachTo(hostLifecycle)
    }

    /**
     * With no sheet open it only resumes the camera. With one open it flags the dismissal and
     * closes it, leaving the camera state to the caller.
     */
    override fun dismissSheet() {
        val sheet = bottomSheet
        if (sheet == null) {
            resumeCamera()
            return
        }
        sheetDismissed = true
        sheet.dismiss()
    }

    fun emitSettingsState() {
        if (settingsEmitted) return
        settingsEmitted = true
        // Carries the live state's current value, so font size changes made while the sheet was
        // open are included.
        settingsEvents.emit(
            ScriptSettingsEvent(
                settings = settingsState.value,
            )
        )
    }

    private fun pauseCameraRecording() {
        if (cameraPaused) return
        cameraPaused = true
        cameraApiComponent.updateCameraState(CameraRequest(false, false, false))
    }

    fun resumeCamera() {
        if (!cameraPaused) return
        cameraPaused = false
        cameraApiComponent.updateCameraState(CameraRequest(true, false, false))
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        dismissSheet()
        super.onDestroy()
    }
}
