/*
 * Runs a deferred typewriter finish, but only while the manager still treats this task as its
 * pending one. The run method traces the call and decides whether a throwable escapes.
 * finishTyping checks the pending runnable, token and message uuid, clears the pending slot, then
 * passes all the captured view, state and spec objects to the static finishTypewriter.
 */
package app.ui

class FinishTypingTask(
    val manager: IncrementalTypewriterManager,
    val runnableRef: ObjectHolder<Runnable>,
    val token: Long,
    val messageUuid: String?,
    val typewriterState: TypewriterState?,
    val typewriterView: TypewriterTextView,
    val callbackA: AnimationSpec2,
    val callbackB: AnimationSpec2,
    val spanRegistry: SpanRegistry,
    val textMeasure: TextMeasure,
    val paragraphInfo: ParagraphInfo,
    val exitTransition: ExitTransitionSpec,
) : Runnable {
    override fun run() {
        TraceLogger.begin("IncrementalTypewriterManager@aeca.finishTyping\$2")
        try {
            finishTyping()
        } catch (e: Throwable) {
            // Throwables that the filter suppresses are swallowed, so the trace end below is still
            // logged for them.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("IncrementalTypewriterManager@aeca.finishTyping\$2")
    }


    // Finishes only if this task is still the pending one for the same message.
    fun finishTyping() {
        val current: IncrementalTypewriterManager = manager
        // A null messageUuid matches when the pending message is null or has a null uuid.
        if (current.pendingRunnable === runnableRef.element && current.pendingToken == token &&
            current.pendingMessage?.uuid == messageUuid
        ) {
            // The slot is cleared even when state is null, in which case nothing is finished.
            manager.pendingRunnable = null
            val state = typewriterState
            if (state != null) {
                IncrementalTypewriterManager.finishTypewriter(
                    typewriterView,
                    state,
                    callbackA,
                    callbackB,
                    spanRegistry,
                    textMeasure,
                    paragraphInfo,
                    exitTransition
                )
            }
        }
    }
}
