package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS212S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import scene.BaseComponent

/**
 * Recording progress component.
 * Drives the record start, stop and cancel flow and sets up the count-down.
 */
@Suppress("UNCHECKED_CAST")
class RecordProgressComponent(
    private val host: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<RecordPresenter4, CountDownContainerFragment, RecordState2, CountDownCallbacks>(host), RecordPresenter4, CollectCountSource, DiContainerOwner {

    private val panelProvider: () -> RecordState2 = AFwS161S0000000_36_I1.`get$arr$`(198) as () -> RecordState2

    private val shortVideoContextDelegate = DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    private val lazyControlConfigDelegate = DiProvider.injectNamed(diContainer, ControlProgressConfig::class.java, "lazyControlProgressConfig")

    private val controlProgressApiDelegate = DiProvider.inject(diContainer, RetakeTimeSpeedController::class.java, null)

    private val recordControlApiDelegate = DiProvider.inject(diContainer, RecordControlApi::class.java, null)

    private val planCUIApiDelegate = DiProvider.inject(diContainer, ShortVideoComponentApi::class.java, null)

    private val vtSlotBottomApiDelegate = DiProvider.inject(diContainer, VtSlotBottomApi::class.java, null)

    private val vtFlowApiDelegate = DiProvider.inject(diContainer, ViewModelLike::class.java, null)

    val shortVideoContext: ShortVideoContext by shortVideoContextDelegate
    private val lazyControlProgressConfig by lazyControlConfigDelegate
    private val controlProgressApiComponent by controlProgressApiDelegate
    val recordControlApi by recordControlApiDelegate
    private val planCUIApiComponent by planCUIApiDelegate
    private val vtSlotBottomApi by vtSlotBottomApiDelegate
    private val vtFlowApi by vtFlowApiDelegate

    private val recordListeners = mutableSetOf<RecordListener>()

    private val secondaryPanelProvider: () -> CountDownCallbacks = AwS539S0100000_36_I1(this, 572) as () -> CountDownCallbacks

    private var started = false

    /**
     * Checks whether the context is in shoot mode 16.
     */
    private fun isSpecialShootMode(): Boolean {
        return shortVideoContext.shootMode == 16
    }

    /**
     * Finishes recording in the special shoot mode.
     */
    private fun finishRecording(reason: Int, timestamp: Long) {
        hide()
        recordControlApi.setRecording(false)

        if (ControlProgressChecker.isEnabled(lazyControlProgressConfig)) {
            if (diContainer.contains(RetakeTimeSpeedController::class.java)) {
                whenReadyOrThrowInternal(diContainer, RetakeTimeSpeedController::class.java, AwS212S0000000_36_I1(5))
            }
        } else {
            controlProgressApiComponent.setTimelineVisible(true)
        }

        val closeAction = AwS539S0100000_36_I1(this, 573)

        if (planCUIApiComponent.canSubmit() && planCUIApiComponent.getCloseAction() != null) {
            val closeActionFn = planCUIApiComponent.getCloseAction()
            if (closeActionFn != null) {
                closeActionFn.invoke(closeAction)
            }
        } else {
            closeAction.invoke()
        }
    }

    override fun hide() {
        super.hide()
        started = false
    }
    override fun getPanelProvider(): () -> RecordState2 = panelProvider
    override fun getSecondaryPanelProvider(): () -> CountDownCallbacks = secondaryPanelProvider
    override fun addListener(listener: RecordListener, replace: Boolean) {
        if (replace) {
            recordListeners.clear()
        }
        recordListeners.add(listener)
    }

    override fun removeListener(listener: RecordListener) {
        recordListeners.remove(listener)
    }

    /**
     * Sets up the count-down for the given maximum duration.
     */
    private fun startCountdownTimer(reason: Int, duration: Long, maxDuration: Long) {
        recordControlApi.setRecording(false)
        val countDownConfig = CountDownConfig(
            CountDownType.COUNT_DOWN,
            3,
            maxDuration,
            8
        )
        recordControlApi.setCountDownConfig(countDownConfig)

        val controlProgressApi = diContainer.getOrNull(null, RetakeTimeSpeedController::class.java)
        if (controlProgressApi != null) {
            controlProgressApi.setTimelineVisible(true)
            controlProgressApi.setSelectedSegment(1)
            controlProgressApi.setPreviewMode(true)
            controlProgressApi.resetTimeline()
        }
        recordControlApi.setTimeOffset(duration)
    }

    /**
     * Starts recording unless it is already started.
     */
    fun startRecording() {
        if (started) return
        started = true

        if (ControlProgressChecker.isEnabled(lazyControlProgressConfig)) {
            if (diContainer.contains(RetakeTimeSpeedController::class.java)) {
                whenReadyOrThrowInternal(diContainer, RetakeTimeSpeedController::class.java, AwS212S0000000_36_I1(4))
            }
        } else {
            controlProgressApiComponent.setTimelineVisible(false)
        }

        vtFlowApi.updateVisibility(false, null)

        if (recordListeners.isNotEmpty()) {
            recordListeners.forEach { it.onRecordStart() }
        } else {
            recordControlApi.setRecording(true)
            started = true
            val keva = ContributeButtonKevaHolder.contributeKeva
            System.currentTimeMillis()
        }
    }

    /**
     * Stops the recording.
     */
    fun stopRecording() {
        started = false
        hide()

        if (recordListeners.isNotEmpty()) {
            recordListeners.forEach { it.onRecordStop() }
        } else {
            if (isSpecialShootMode()) {
                finishRecording(3, 0L)
            } else {
                val timestamp = shortVideoContext.cameraComponentModel.mMaxDuration.toLong()
                startCountdownTimer(3, timestamp, timestamp)
            }
        }
    }

    /**
     * Cancels recording and notifies the listeners.
     */
    fun cancelRecording() {
        hide()
        started = false

        if (recordListeners.isNotEmpty()) {
            recordListeners.forEach { it.onRecordCancel() }
        }
    }

    /**
     * Shows the component and updates its state when recording has started.
     */
    override fun onRecordStarted(timestamp: Long) {
        show()
        updateState(AFwS213S0000000_36_I1.`get$arr$`(230))

        vtSlotBottomApi?.setVisibleFlag(false)
    }

    override fun resetState() {
        updateState(AFwS213S0000000_36_I1.`get$arr$`(229))
    }

}
