/*
 * Holds the event subjects that the recording listener and the recorder callbacks feed, and
 * exposes each one to subscribers through an ObservableWrapper. The record control is obtained
 * lazily, either through recordControlLazy or by caching the provider's result in
 * recordControlApi, and the feature flag read at construction picks which way. callbacks is built
 * with this instance and returned as recorderController, so listener events flow back into the
 * same subjects.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import kotlin.Pair
import kotlin.Unit

class CameraRecordingViewModel(
    val shortVideoComponentApi: ShortVideoComponentApi,
    val lifecycleHost: LifecycleHost,
    val recordControlProvider: () -> RecordControlApi,
    val countDownApi: RecordPresenter4
) : RecordingStateProvider, RecordViewModelApi {

    /**
     * Filled on first use by the listener's auto-start path when the flag is not negative; it
     * stays null otherwise.
     */
    var recordControlApi: RecordControlApi? = null

    /**
     * Read once at construction, so later changes to the flag do not change how the record control
     * is obtained.
     */
    val lazyRecorderFlag = FeatureFlags52.value

    // With a negative flag the record control comes from this lazy value, otherwise from the provider on first use
    val recordControlLazy = if (lazyRecorderFlag < 0) LazyFactory.lazy {
        recordControlProvider.invoke()
    } else null

    override val isRecordingEnabled: Boolean
        get() = false

    val recordStopSubject = EventSubject<Unit>()
    val recordStartSubject = EventSubject<Unit>()
    val countDownEndSubject = EventSubject<Unit>()
    /**
     * The Boolean is true for a record click and false for a requested count-down.
     */
    val recordResultSubject = EventSubject<Pair<Boolean, CountDownConfig>>()

    val countDownEndObservable = ObservableWrapper(countDownEndSubject)
    val recordStopObservable = ObservableWrapper(recordStopSubject)
    val recordStartObservable = ObservableWrapper(recordStartSubject)
    val recordResultObservable = ObservableWrapper(recordResultSubject)

    val callbacks = CameraRecordingListener(this)

    override fun onRecordStart(
        firstSegmentDurationMs: Int,
        totalDurationMs: Long
    ) {
        // This callback and the listener's click both emit on the same start subject, so
        // subscribers cannot tell the two sources apart.
        recordStartSubject.onNext(Unit)
    }

    override val recorderController: RecordEventListener
        get() = callbacks

    override fun onCountDownStart(
        countDownTime: Int,
        delayTimeMs: Long,
        maxDuration: Long
    ) {
        countDownEndSubject.onNext(Unit)
    }
}
