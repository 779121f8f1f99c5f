package app.ui

import android.animation.ValueAnimator
import android.widget.FrameLayout
import callbacks.ComponentEventCallback
import callbacks.ComponentLiveDataObserver
import com.bytedance.als.h0_2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import component.BaseComponent
import layout.DmConfig
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS14S0120000_36_I1
import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

open class RecordFlashBase(scene: ParentScene, diContainer: DiContainer) :
    BaseComponent<AnimState, BaseFragment2<EdgeLightState, FilterResult3>, EdgeLightState, FilterResult3>(
        scene), AnimState,
    DiContainerOwner {
    private val lazyBeautyFilterLogic: CaptureConfig2? by DiInjection.injectOptional(diContainer, CaptureConfig2::class.java, "lazyBeautyFilter")
    private val beautyApi: BeautyControlApi? by DiInjection.injectOptional(diContainer, BeautyControlApi::class.java, null)
    val cameraApiComponent: CameraController2 by DiInjection.inject(diContainer, CameraController2::class.java, null)
    private val recordUIConductorApi: ConductorApi by DiInjection.inject(diContainer, ConductorApi::class.java, null)
    private val recordControlApi: RecordController by DiInjection.inject(diContainer, RecordController::class.java, null)
    val changeCameraSpecApiComponent: CameraSpecApi? by DiInjection.injectOptional(diContainer, CameraSpecApi::class.java, null)
    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)
    override val diContainer: DiContainer = diContainer
    private var flashRequested: Boolean = false
    private var panelShown: Boolean = false

    private val frontFlashStyleInitMode: Int = InitModeConfig.mode

    private val frontFlashStyleLazy = if (frontFlashStyleInitMode < 0) LazyFactory.create(
        AFwS156S0000000_31_I1.`get$arr$`(602)
    ) else {
        null
    }
    private var cachedFrontFlashStyle: Int? = null // 非 LazyFactory 模式下的缓存字段

    // 当前实际控制闪光灯的模式
    protected var flashMode = 0

    var pendingFlashMode = 0

    // 记录上次打开页面前的状态
    var lastFlashMode: Int = 0

    private var flashModeBackup = 0

    private var flashDisplayed = false

    private var flashFrozen = false
    var animator: ValueAnimator = ValueAnimator()
    private val isRefine = h0_2<Int>(0)
    private var selectedColor: Int = -1

    private fun bindObservers() {
        cameraApiComponent.effectEvent.LIZ(this, ComponentEventCallback(this, 221))
        cameraApiComponent.lensEvent.LIZ(this, ComponentEventCallback(this, 222))
        recordControlApi.recordingEvent.LIZ(this, ComponentEventCallback(this, 223))
        recordControlApi.recordControlEvent.LIZ(this, ComponentEventCallback(this, 224))

        if (ResourceGuard.isLazyLoadEnabled(lazyBeautyFilterLogic)) {
            whenReady(this, BeautyControlApi::class.java, AwS570S0100000_36_I1(this, 694))
        } else {
            beautyApi?.beautyEnabledState?.observe(this, ComponentLiveDataObserver(this, 107))
        }
        recordUIConductorApi.conductorEvent.LIZ(this, ComponentEventCallback(this, 225))
        changeCameraSpecApiComponent?.cameraSpecChangeEvent?.LIZ(this, ComponentEventCallback(this, 226))
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun onPause() {
        super.onPause()
        if (isFlashDisplayed()) {
            return
        }
        if (!shortVideoContext.isTemporaryRecordMode() && !shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
            lastFlashMode = flashMode2
        }
        if (FlashPauseSetting.isEnabled()) {
            if (flashMode2 != 0) {
                closeFlash(false)
            }
            return
        }
        closeFlash(false)
    }

    override val edgeLightProvider: () -> EdgeLightState = AwS539S0100000_36_I1(this, 1047)

    override val flashMode2: Int
        get() = flashMode

    override val isRefine_: CaptionUtterancesLiveData<Int>
        get() = isRefine

    override val editFragmentProvider: () -> BaseFragment2<EdgeLightState, FilterResult3> =
        AFwS161S0000000_36_I1.`get$arr$`(291)

    override val filterResultProvider: () -> FilterResult3 = AwS539S0100000_36_I1(this, 1048)

    open fun createFlashStateProvider(): FilterResult3 {
        return FilterResult3(
            AFwS161S0000000_36_I1.`get$arr$`(288),
            AFwS161S0000000_36_I1.`get$arr$`(289),
            AFwS161S0000000_36_I1.`get$arr$`(290),
            this::onBrightnessChanged,
            this::onBrightnessAdjusted,
            this::onColorSelected
        )
    }

    fun closeFlash(locked: Boolean = false) {
        dispatch(AwS34S0010000_36_I1(locked, 54))
        if (!flashRequested) return
        flashRequested = false
        applyDefaultColorTheme()
        flashMode = 0
        notifyFlashMode(0)
    }

    open fun showFlashPanel() {
        if (FrontFlashGate.isEnabled()) {
            showOnce()
        }
        applySelectedColorTheme()
        showFlashSelection()
    }

    private fun showFlashSelection() {
        val pair = readSavedFlashParams()
        val progress = pair.first
        val colorInt = pair.second
        val range = computeFlashRange(progress)
        dispatch(
            FlashLightStateUpdate(
                range.first, range.second, colorInt
            )
        )
    }

    private fun readSavedFlashParams(): Pair<Int, Int> {
        if (flashMode2 == 3) {
            val savedIndex = FlashPrefs.keva.value.getInt("selected_color", 0)
            val colors = FlashConstants.COLORS
            val colorIndex = if (savedIndex < colors.size) savedIndex else 0
            val progress = FlashPrefs.keva.value.getInt("seekbar_progress", FlashConstants.DEFAULT_PROGRESS)
            val context = ComponentUtils.getContext(this)
            val colorInt = ColorResolver.resolveColor(ListProtector.get(colors, colorIndex), context)
            return progress to (colorInt ?: -1)
        }
        return FlashConstants.DEFAULT_PROGRESS to -1
    }

    private fun computeFlashRange(progress: Int): Pair<Float, Float> {
        val range = (if (getFrontFlashStyle() == 2) {
            progress * 10
        } else {
            progress
        }).toFloat()
        return Pair(
            FlashConstants.RANGE_START_BASE + FlashConstants.RANGE_START_STEP * range,
            FlashConstants.RANGE_END_BASE + range * FlashConstants.RANGE_END_STEP
        )
    }

    // Always formats the currently selected color; the argument is not read.
    private fun formatFlashColor(color: Int): String {
        return ViewUtils.format("#%06x", *arrayOf<Any?>(selectedColor and 0xFFFFFF))
    }

    fun showOnce() {
        if (!panelShown) {
            show()
            panelShown = true
        }
    }

    private fun getFrontFlashStyle(): Int {
        return if (frontFlashStyleInitMode < 0) {
            frontFlashStyleLazy!!.value as Int
        } else {
            var style = cachedFrontFlashStyle
            if (style == null) {
                style = FlashStyleProvider.config.frontFlashStyle()
                cachedFrontFlashStyle = style
            }
            style
        }
    }

    override val nextFlashMode: Int
        get() = if (flashMode2 == 0) 2 else 0

    val previewLayoutParams: FrameLayout.LayoutParams
        get() = DmConfig.createLayoutParams(
            shortVideoContext.cameraComponentModel.mVideoWidth,
            shortVideoContext.cameraComponentModel.mVideoWidth * 16 / 9
        )

    open fun getPreviewFrame(adjustToThreeFour: Boolean): PreviewFrame {
        val params = previewLayoutParams
        if (adjustToThreeFour && RecordRatioUtils.isThreeToFourRatio(shortVideoContext)) {
            val width = params.width.toFloat()
            return PreviewFrame(width, width / 0.75f, PreviewLayoutUtils.getTopMargin(ComponentUtils.getContext(this)))
        }
        return PreviewFrame(params.width.toFloat(), params.height.toFloat(), params.topMargin)
    }

    override fun setFlashMode(mode: Int) {
        flashMode = mode
        notifyFlashMode(mode)
        when (mode) {
            0 -> {
                pendingFlashMode = 0
                if (!shortVideoContext.isTemporaryRecordMode() && !shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
                    lastFlashMode = 0
                }
                closeFlash(isFlashLocked())
            }

            2, 3 -> {
                flashRequested = true
                showFlashPanel()
            }
        }
    }

    override fun onFlashModeChanged(pendingFlashMode: Int) {
        if (!shortVideoContext.isTemporaryRecordMode() && !shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
            this.pendingFlashMode = pendingFlashMode
        }
    }

    open fun setFlashModeValue(mode: Int) {
        flashMode = mode
    }

    fun notifyFlashMode(mode: Int) {
        isRefine.LJII(mode)
    }

    fun onBrightnessChanged(progress: Int) {
        if (progress <= 0) {
            applyDefaultColorTheme()
        } else {
            applySelectedColorTheme()
        }
        val range = computeFlashRange(progress)
        dispatch(FlashBrightnessUpdate(range.first, range.second))
    }

    fun onBrightnessAdjusted(progress: Int) {
        val videoContext = shortVideoContext
        val value = if (getFrontFlashStyle() == 2) progress * 10 else progress
        val eventParams = EventParams3()
        eventParams.appendParam("creation_id", videoContext.creationId)
        eventParams.appendParam("enter_from", "video_shoot_page")
        eventParams.appendParam("shoot_way", videoContext.shootWay)
        eventParams.appendInt(value, "value")
        EventReporter6.report("adjust_flash_light", eventParams.params)
        val storedProgress = if (progress <= 0) FlashConstants.DEFAULT_PROGRESS else progress
        FlashPrefs.keva.value.storeInt("seekbar_progress", storedProgress)
    }

    fun onColorSelected(colorRes: Int, colorIndex: Int) {
        val colorInt = ColorResolver.resolveColor(colorRes, ComponentUtils.getContext(this))
        selectedColor = colorInt ?: -1
        val videoContext = shortVideoContext
        val color = formatFlashColor(selectedColor)
        val eventParams = EventParams3()
        eventParams.appendParam("creation_id", videoContext.creationId)
        eventParams.appendParam("enter_from", "video_shoot_page")
        eventParams.appendParam("shoot_way", videoContext.shootWay)
        eventParams.appendParam("color", color)
        EventReporter6.report("choose_flash_color", eventParams.params)
        FlashPrefs.keva.value.storeInt("selected_color", colorIndex)
        dispatch(AwS570S0100000_36_I1(this, 695))
    }

    override fun refreshFlashButton(visible: Boolean, animated: Boolean, immediate: Boolean) {
        dispatch(AwS14S0120000_36_I1(this, visible, animated, 2))
    }

    override fun onFlashReset() {}

    open fun resetFlashModel() {
        val flashModel = shortVideoContext.creativeModel.flashModel
        flashModel.isFrontFlashOn = false
        flashModel.isBackFlashOn = false
        flashModel.frontFlashColor.clear()
        flashModel.frontFlashValue.clear()
        flashModel.currentFrontFlashColor = ""
        flashModel.currentFrontFlashValue = 0
    }

    override fun isFlashEnabled(): Boolean {
        return flashMode2 != 0
    }

    override fun isFlashLocked(): Boolean = false

    override fun applyFlashToModel() {
        val flashModel = shortVideoContext.creativeModel.flashModel
        if (cameraApiComponent.isMusicPlaying && flashMode2 != 0) {
            val color = formatFlashColor(selectedColor)
            val value = FlashPrefs.keva.value.getInt("seekbar_progress", FlashConstants.DEFAULT_PROGRESS)
            flashModel.isFrontFlashOn = true
            flashModel.frontFlashColor.add(color)
            flashModel.frontFlashValue.add(value)
            flashModel.currentFrontFlashColor = color
            flashModel.currentFrontFlashValue = value
        } else {
            flashModel.currentFrontFlashColor = ""
            flashModel.currentFrontFlashValue = 0
        }
        if (!cameraApiComponent.isMusicPlaying && cameraApiComponent.getFlashMode() != 0) {
            flashModel.isBackFlashOn = true
        }
    }

    override fun resetFlashOnRecordStart() {
        if (!shortVideoContext.isTemporaryRecordMode() && !shortVideoContext.cameraComponentModel.isEditorProRecordMode && !isFlashFrozen() && pendingFlashMode == 2) {
            cameraApiComponent.changeFlashMode(2)
        }
    }

    companion object {
        @JvmStatic
        fun noOp() {}
    }

    open fun isFlashDisplayed(): Boolean = flashDisplayed

    open fun isFlashFrozen(): Boolean = flashFrozen

    open fun applySelectedColorTheme() {}

    open fun applyDefaultColorTheme() {}
}
