/*
 * Handles a click on an option as a resumable state machine. When the event carries an effect, it
 * first runs OptionCategoryApplyCoroutine on the shared dispatcher. A non-null result from that
 * step ends the click. A null result, or no effect at all, leads to OptionCategoryClearCoroutine.
 * Either step may suspend; the state field records which step to resume into.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel
import task.TaskBase

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel\$onClick\$1", f = "OptionCategoryViewModel.kt", l = [60, 62], m = "invokeSuspend")
class OptionCategoryClickCoroutine(
    val event: EffectClickEvent,
    val model: OptionCategoryViewModel,
    completion: TaskContinuation<in OptionCategoryClickCoroutine>?
) : AbstractNumericValue(2, completion), Function2<Any?, Any?, Any?>
{
    /**
     * 0 is the first entry, 1 is resumed after the apply step, 2 is resumed after the clear step;
     * any other value throws.
     */
    var state = 0
    /**
     * Holds the value given to create; it is cleared before the clear step starts.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: TaskContinuation<*>): TaskContinuation<Unit>
    {
        val coroutine = OptionCategoryClickCoroutine(event, model, completion as TaskContinuation<in OptionCategoryClickCoroutine>)
        coroutine.scope = value
        return coroutine as TaskContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1, p2 as TaskContinuation<*>) as TaskBase).invokeSuspend(Unit)
    }

    // Step 1 runs the effect step when the event carries an effect; if it yields null
    // (or there is no effect), step 2 runs the clear step.
    override fun invokeSuspend(result: Any?): Any?
    {
        TraceLogger.enter("OptionCategoryViewModel@f2b8.onClick${"$"}1")
        val suspended = CoroutineMarkers.suspended()
        var outcome = result
        var shouldClear = false
        when (state) {
            0 -> {
                // A failed result passed to the first entry is rethrown here.
                ResultChecks.throwOnFailure(outcome)
                val currentScope = scope
                if (event.effect == null) {
                    shouldClear = true
                } else {
                    scope = currentScope
                    // The state is set before the apply step starts, so a later resume lands in
                    // branch 1 with that step's result.
                    state = 1
                    outcome = CoroutineRunner.runIn(this, DispatcherHolder.dispatcher, OptionCategoryApplyCoroutine(event, model, null))
                    if (outcome === suspended) {
                        TraceLogger.exit("OptionCategoryViewModel@f2b8.onClick${"$"}1")
                        return suspended
                    }
                }
            }
            // On resume, the apply result in outcome falls through to the null check below.
            1 -> ResultChecks.throwOnFailure(outcome)
            2 -> {
                ResultChecks.throwOnFailure(outcome)
                TraceLogger.exit("OptionCategoryViewModel@f2b8.onClick${"$"}1")
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // For example, if the apply step returns a non-null value, the click ends here; if it
        // returns null, the code goes on to clear.
        if (!shouldClear && outcome != null) {
            TraceLogger.exit("OptionCategoryViewModel@f2b8.onClick${"$"}1")
            return Unit
        }
        scope = null
        // The state is set before the clear step starts, so a resume after suspension takes branch
        // 2 and just finishes.
        state = 2
        val cleared = CoroutineRunner.runIn(this, DispatcherHolder.dispatcher, OptionCategoryClearCoroutine(event, model, null))
        // Any result other than the suspension marker is mapped to Unit, so only a real suspension
        // is passed back up.
        if ((if (cleared !== CoroutineMarkers.suspended()) Unit else cleared) === suspended) {
            TraceLogger.exit("OptionCategoryViewModel@f2b8.onClick${"$"}1")
            return suspended
        }
        TraceLogger.exit("OptionCategoryViewModel@f2b8.onClick${"$"}1")
        return Unit
    }
}
