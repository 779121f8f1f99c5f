/*
 * Keeps a DurationState, which holds the recorded length and a recording flag, in step with
 * RecordControlApi. onCreate seeds this state from the current progress, or from ShortVideoContext
 * when there is no progress yet. It then registers observers on five API streams, bound to this
 * component's lifecycle. Any negative duration is stored as zero.
 */
package app.ui

import Y.AObjectS241S0100000_36_I1
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class RecordControlViewModel(
    private val diContainer: DiContainer,
) : BaseComponent(), RecordViewModel2, DiContainerOwner {
    private val apiComponent: RecordViewModel2 = this
    private val controlApiDelegate = DiProvider.inject(diContainer, RecordControlApi::class.java, null)
    private val contextDelegate = DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    private val recordControlApi by controlApiDelegate
    private val shortVideoContext by contextDelegate

    private val durationState = MutableLiveState(DurationState(0L, false))

    override fun getDurationState(): ValueHolder3<DurationState> = durationState

    fun getDurationLiveData(): MutableLiveState<DurationState> = durationState

    fun getViewModelApi(): RecordViewModel2 = apiComponent

    override fun getDiContainer(): DiContainer = diContainer

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun onCreate() {
        super.onCreate()
        durationState.update(
            DurationState(
                getRecordedDuration(),
                recordControlApi.isRecording().currentValue() == true
            )
        )
        recordControlApi.isRecording().observe(this, AObjectS241S0100000_36_I1(this, 247))
        recordControlApi.recordProgress().observe(this, AObjectS241S0100000_36_I1(this, 248))
        recordControlApi.recordStateChanges().observe(this, AObjectS241S0100000_36_I1(this, 249))
        recordControlApi.segmentChanges().observe(this, AObjectS241S0100000_36_I1(this, 250))
        recordControlApi.clipChanges().observe(this, AObjectS241S0100000_36_I1(this, 251))
    }

    /**
     * The live progress value is preferred, and ShortVideoContext is read only when no progress
     * exists. For example, a progress duration of -5 returns 0.
     */
    fun getRecordedDuration(): Long {
        val clipState = recordControlApi.recordProgress().currentValue()
        if (clipState != null) {
            val value = clipState.duration
            if (value < 0) return 0L
            return value
        }
        val duration = shortVideoContext.recordedDuration()
        if (duration < 0) return 0L
        return duration
    }

    /**
     * Only the duration is replaced. The recording flag is copied from the current state, which
     * always has a value because it was created with an initial DurationState.
     */
    fun setDuration(value: Long) {
        val current = durationState.currentValue()
        durationState.update(DurationState(if (value < 0) 0L else value, current.recording))
    }
}
