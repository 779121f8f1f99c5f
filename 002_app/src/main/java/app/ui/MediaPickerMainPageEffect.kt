/*
 * Runs the media picker main page's startup effect as a hand-written coroutine state machine. The
 * first run sends a media-type permission event at most once, then collects the view model's event
 * stream through a handler built on the back-press dispatcher. When that collection finishes, it
 * collects the sync-play use case's event flow, if there is one. The stage field records which
 * suspension point a resume returns to. invoke builds a fresh copy through create and starts it.
 */
package app.ui

import androidx.activity.OnBackPressedDispatcher
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import continuation.ContinuationTask
import Y.FluencyCollectAdapter

/**
 * MediaPicker 主页面的启动协程：
 * 首次进入时发送媒体类型权限事件，随后依次收集视图模型的事件流
 */
@Suppress("UNCHECKED_CAST")
class MediaPickerMainPageEffect(
    val permissionEventSent: MutableValue<Boolean>,
    val viewModel: SocialMediaPickerViewModel,
    val arraySize: OnBackPressedDispatcher,
    continuation: CoroutineContinuation<in MediaPickerMainPageEffect>?,
) : ThreadSafeMap(2, continuation as CoroutineContinuation<*>?), (Any?, Any?) -> Any? {

    /**
     * 0 before the first run, 1 while suspended in the first collection, 2 while suspended in the
     * second.
     */
    var stage: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        SectionTracer.begin("MediaPickerMainPageKt@611b.MediaPickerMainPage\$3\$1")
        // A collect that returns this marker has suspended, so the method must return it
        // unchanged.
        val suspended = CoroutineMarkers.suspendedMarker()
        when (stage) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The shared flag stays true after the first send, so a relaunch with the same
                // flag does not send the event again.
                if (!permissionEventSent.value) {
                    val model = viewModel
                    val available = MediaTypeHelper.isAvailable(MediaType.IMAGE_AND_VIDEO)
                    model.onEvent(MediaTypeNonePermission(available))
                    permissionEventSent.value = true
                }
                val events = viewModel.NonDestructiveKeywordJsonList
                val dispatcher = arraySize
                val handler = SuspendCompatUtils(dispatcher, null)
                // Stage is set before collecting so that a later resume continues at case 1.
                stage = 1
                if (FlowUtils.collect(events, this, handler) === suspended) {
                    SectionTracer.end("MediaPickerMainPageKt@611b.MediaPickerMainPage\$3\$1")
                    return suspended
                }
            }
            // A resume from the first collection falls through to the use-case phase below.
            1 -> ResultChecks.throwOnFailure(result)
            2 -> {
                ResultChecks.throwOnFailure(result)
                // Resuming after the second collection has no result to hand back here, so it
                // throws NothingValueException.
                throw NothingValueException()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // 第二阶段：收集用例中的事件流，没有时直接结束
        val eventFlow = viewModel.syncPlayEventInterUseCase?.delegate()?.eventFlow()
        // A null at any step of the chain ends the coroutine with Unit and closes the trace
        // section.
        if (eventFlow == null) {
            SectionTracer.end("MediaPickerMainPageKt@611b.MediaPickerMainPage\$3\$1")
            return Unit
        }
        val model = viewModel
        val collector = FluencyCollectAdapter(model, 12)
        stage = 2
        if (eventFlow.collect(collector, this) === suspended) {
            SectionTracer.end("MediaPickerMainPageKt@611b.MediaPickerMainPage\$3\$1")
            return suspended
        }
        // If the second collect returns without suspending, this throws in the same way as case 2.
        throw NothingValueException()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs a new instance starting at stage 0, passing Unit as the initial result.
        return (create(p1, p2 as CoroutineContinuation<*>) as ContinuationTask).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> {
        // The value argument is ignored, and only the captured state and the completion carry
        // over.
        return MediaPickerMainPageEffect(
            permissionEventSent, viewModel, arraySize,
            completion as CoroutineContinuation<in MediaPickerMainPageEffect>?
        ) as CoroutineContinuation<Unit>
    }
}
