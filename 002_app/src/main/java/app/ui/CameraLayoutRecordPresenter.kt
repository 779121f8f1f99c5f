/*
 * Presents recording state for the camera layout. It exposes its listener as the recorder
 * controller and publishes reset, countdown, zoom, start, finish and end events through subjects
 * wrapped as observables. The recorder session comes from a lazy value when mode is negative;
 * otherwise it is cached after the first provider call. Taking a photo goes through the
 * component's close action when submission is allowed and such an action exists. The countdown
 * methods combine countdown events with photo-taking and timeline updates on the host.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi

class CameraLayoutRecordPresenter(
    val component: ShortVideoComponentApi,
    val host: LifecycleHost,
    val panelTypeProvider: () -> PanelAssemType,
    val recorderSessionProvider: () -> RecordControlApi,
    val durationProvider: () -> Long
) : RecordingStateProvider, PresenterContract {
    var panelAssemType: PanelAssemType? = null
    var recorderSession: RecordControlApi? = null
    var isPrepared: Boolean = false
    val mode: Int = FeatureFlags52.initMode

    val lazyPanelType: LazyValue<PanelAssemType>? = if (mode < 0) {
        LazyFactory.create {panelTypeProvider()}
    } else null

    val lazyRecorderSession: LazyValue<RecordControlApi>? = if (mode < 0) {
        LazyFactory.create {recorderSessionProvider()}
    } else null

    val recordEndedSubject: EventSubject<Unit> = EventSubject()
    val countDownSubject: EventSubject<Pair<Boolean, CountDownConfig>> = EventSubject()
    val recordFinishedSubject: EventSubject<Unit> = EventSubject()
    val resetSubject: EventSubject<Unit> = EventSubject()
    val zoomSubject: EventSubject<Pair<Float, Float>> = EventSubject()
    val startRecordSubject: EventSubject<Unit> = EventSubject()

    val recordEndedObservable = ObservableWrapper(recordEndedSubject)
    val countDownObservable = ObservableWrapper(countDownSubject)
    val recordFinishedObservable = ObservableWrapper(recordFinishedSubject)
    val resetObservable = ObservableWrapper(resetSubject)
    val zoomObservable = ObservableWrapper(zoomSubject)
    val startRecordObservable = ObservableWrapper(startRecordSubject)

    val listener = CameraLayoutRecordListener(this)
    val recorderEnabled: Boolean = true

    override fun getRecorderController(): RecordCallbacks {
        return listener
    }

    override fun isRecorderEnabled(): Boolean {
        return recorderEnabled
    }

    fun getRecorder(): RecordControlApi {
        return if (mode < 0) {
            lazyRecorderSession!!.getValue()
        } else {
            val cachedSession = this.recorderSession
            cachedSession ?: run {
                val sessionProvider = recorderSessionProvider()
                recorderSession = sessionProvider
                sessionProvider
            }
        }
    }

    fun takePhoto(disableCountDown: Boolean) {
        // With disableCountDown set, the extra action emits a second reset after the first. For
        // example, startCountDown passes true, so two resets are emitted.
        val action: (() -> Unit)? = if (disableCountDown) {
            {
                resetSubject.onNext(Unit)
            }
        } else null
        // In this branch the reset and the optional action are wrapped in a block passed to the
        // close action, so they run only if the close action invokes that block.
        if (component.canSubmit() && component.getCloseAction() != null) {
            val recordFinish = component.getCloseAction()
            recordFinish?.invoke {
                resetSubject.onNext(Unit)
                action?.invoke()
            }
        } else {
            resetSubject.onNext(Unit)
            action?.invoke()
        }
    }

    override fun startCountDown(flashMode: Int, duration: Long) {
        countDownSubject.onNext(Pair(true, CountDownConfig(CountDownType.COUNT_DOWN,flashMode,duration)))
        takePhoto(true)
    }

    /**
     * The mode parameter shadows the class's mode field. The method emits record-ended and a
     * countdown-stop event, shows the timeline in preview mode with segment 1 selected, resets it,
     * and then hands counterValue to the recorder.
     */
    override fun finishCountDown(mode: Int, counterValue: Long, delayMs: Long) {
        recordEndedSubject.onNext(Unit)
        countDownSubject.onNext(Pair(false, CountDownConfig(CountDownType.COUNT_DOWN,mode,delayMs)))
        with (host) {
            setTimelineVisible(true)
            setSelectedSegment(1)
            setPreviewMode(true)
            resetTimeline()
        }
        getRecorder().setCountDown(counterValue)
    }
}
