/*
 * Exposes publish-edit state as a StateFlow built from EditStateSource's flow. That flow is
 * started on an IO-dispatcher scope with PublishOptions(0, false) as the initial value. start
 * resets the optional click reporter. Only when the model says it should save does it begin
 * observing the model's creativeModel, tied to the owner's lifecycle.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS526S0100000_23_I1

class PublishEditStateHolder(override val diContainer: DiContainer) : StateHolderContract<PublishState>,
    DiContainerOwner {

    val currentStateSource = EditStateSource()

    /**
     * Until the source emits, collectors see PublishOptions(0, false).
     */
    override val state: StateFlow3<ComponentParams<PublishState>> =
        MutableStateFlow2(currentStateSource.flow, 9).stateIn(CoroutineScopeFactory.create(IoDispatcher.get()), TickerPolicy.default, PublishOptions(0, false))
    private val lifecycleOwner: LifecycleOwner by DiDelegates.required(diContainer, LifecycleOwner::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    private val clickApi: ClickEventReporter2? by DiDelegates.optional(diContainer, ClickEventReporter2::class.java, null)

    override fun start() {
        clickApi?.reset()
        if (model.shouldSave()) {
            currentStateSource.observe(
                lifecycleOwner.lifecycle,
                model.creativeModel,
                AwS526S0100000_23_I1(this, 1642)
            )
        }
    }

    override fun bindEvents(
        event: EditEvent
    ) = StateHolderBinder.bind(this, event)
}
