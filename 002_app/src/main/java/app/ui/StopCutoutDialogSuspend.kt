/*
 * Suspending step that takes one emission from a flow over the cutout preview's loading state and
 * hands it to a collector built around the host. It runs as a resumable state machine: label 0
 * starts the collection, and label 1 resumes after it. invoke builds a fresh instance through
 * create before running it.
 */
package app.ui

import Y.AgS298S0100000_38_I1

final class StopCutoutDialogSuspendLambda(
    private val canvasApiHolder: CutoutPanelHost,
    completion: CoroutineContinuation<in StopCutoutDialogSuspendLambda>?,
) : BaseSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.beginSection("CutoutCanvasApiCoordinator@26d7.showStopCutoutDialog\$1\$2")
        val suspended = CoroutineIntrinsics.getCoroutineSuspended()
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val cutoutApi: CutoutPreviewApi? = canvasApiHolder.getCutoutPreviewApi()
                // With no preview API or no loading state the step finishes at once with Unit and
                // never suspends.
                if (cutoutApi != null) {
                    val fw: FrameRateValue<Boolean>? = cutoutApi.getLoadingState()
                    if (fw != null) {
                        // Only one emission is taken, so the collector runs at most once and the
                        // step then ends.
                        val countStream = FlowUtils.take(StateChangeFlow(fw), 1)
                        val collector = AgS298S0100000_38_I1(
                            canvasApiHolder,
                            8
                        )
                        this.label = 1
                        // label is set to 1 before collecting, so a resumed call only checks the
                        // result for failure and returns Unit.
                        if (countStream.collect(collector, this) === suspended) {
                            TraceLogger.endSection("CutoutCanvasApiCoordinator@26d7.showStopCutoutDialog\$1\$2")
                            return suspended
                        }
                    }
                }
            }

            1 -> {
                ResultUtils.throwOnFailure(result)
            }

            else -> {
                // Any label other than 0 or 1 means the lambda was resumed without first being
                // started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        TraceLogger.endSection("CutoutCanvasApiCoordinator@26d7.showStopCutoutDialog\$1\$2")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation<*>) as StopCutoutDialogSuspendLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return StopCutoutDialogSuspendLambda(
            canvasApiHolder,
            completion as CoroutineContinuation<in StopCutoutDialogSuspendLambda>
        ) as CoroutineContinuation<Unit>
    }
}
