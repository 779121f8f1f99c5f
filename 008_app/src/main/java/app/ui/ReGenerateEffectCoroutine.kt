/*
 * Emits a single Unit into the model's regenerateEvent, with TraceLogger begin/end markers around
 * each invokeSuspend call. The label field lets the same body run twice: once to start the emit,
 * and once more if the emit suspended and is later resumed.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReGenerateEffectCoroutine(
    private val model: AIEffectPreviewViewModel,
    completion: Continuation<*>
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as Continuation<Any?>), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 means the emit has not started, 1 means it is being resumed after the emit, and any other
     * value throws.
     */
    private var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = ReGenerateEffectCoroutine(model, completion as Continuation<Any?>)
        return i
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke runs a new instance built by create, so it starts at label 0 with Unit as
        // its first result.
        return (create(p1, p2) as ReGenerateEffectCoroutine).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("AIEffectPreviewViewModel@ace0.reGenerateEffect\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The label is set before the emit so that, if the emit suspends, resuming enters
                // branch 1 and does not emit a second time.
                label = 1
                if (model.regenerateEvent.emit(Unit, this) === COROUTINE_SUSPENDED) {
                    // The trace is closed on the suspend path too, so each begin has a matching
                    // end within one invokeSuspend call.
                    TraceLogger.end("AIEffectPreviewViewModel@ace0.reGenerateEffect\$1")
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // On resume, result holds the emit's outcome, and a failure is rethrown here
                // before finishing.
                ResultUtils.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceLogger.end("AIEffectPreviewViewModel@ace0.reGenerateEffect\$1")
        return Unit
    }
}
