/*
 * Works the same way as CompleteState3, but on ContextB and BaseStateB: on entry it queues a task
 * that reports "Complete" and the held ShvState to the context.
 */
package app.ui

class CompleteStateAlt(
    context: ContextB,
    val state: ShvState
) : BaseStateB(context) {
    override fun onEnter() {
        MainThreadExecutor7.execute(context.taskQueue) {
            context.notifyComplete(stateName(), state)
        }
    }

    override fun stateName(): String = "Complete"

    override fun toString(): String = StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append("Complete:")
            .append(state)
    )
}
