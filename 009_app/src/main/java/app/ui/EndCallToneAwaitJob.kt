/*
 * Suspends on the coordinator's subject and returns its result, then ends the trace.
 */
package app.ui

internal suspend fun EndCallToneCoordinator.awaitCompletion() =
    run {
        MethodTracer.begin("EndCallToneCoordinator@89a.awaitCompletion\$2")
        subject.await().also { MethodTracer.end("EndCallToneCoordinator@89a.awaitCompletion\$2") }
    }
