/*
 * Clears the option picked by a click event, as a one-step suspend block started by the click
 * coroutine's clear step. invoke builds a fresh instance bound to the given completion and runs it
 * at once. The category name picks between the green-screen clear and the generic clear on the
 * model's manager, each given a callback holding the model and event.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel
import task.TaskBase

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel\$clear\$2", f = "OptionCategoryViewModel.kt", l = [], m = "invokeSuspend")
class OptionCategoryClearCoroutine(
    val event: EffectClickEvent,
    val model: OptionCategoryViewModel,
    completion: TaskContinuation<in OptionCategoryClearCoroutine>?
) : AbstractNumericValue(2, completion), Function2<Any?, Any?, Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: TaskContinuation<*>): TaskContinuation<Unit>
    {
        // Each start gets its own instance carrying the same event and model, so instances are not
        // reused across runs.
        return OptionCategoryClearCoroutine(event, model, completion as TaskContinuation<in OptionCategoryClearCoroutine>) as TaskContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1, p2 as TaskContinuation<*>) as TaskBase).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any?
    {
        TraceLogger.enter("OptionCategoryViewModel@f2b8.clear${"$"}2")
        CoroutineMarkers.suspended()
        // If the block is resumed with a failure result, this rethrows it before any clearing
        // starts.
        ResultChecks.throwOnFailure(result)
        // The match is exact and case-sensitive; a name such as "green screen" takes the generic
        // clear path.
        if (event.categoryName == "Green Screen") {
            val manager = model.manager
            manager.clearGreenScreen(event, GreenScreenCallback(model, event))
        } else {
            val manager = model.manager
            manager.clear(event, ClearCallback(model, event))
        }
        TraceLogger.exit("OptionCategoryViewModel@f2b8.clear${"$"}2")
        return Unit
    }
}
