package app.ui

/**
 * Runs each action queued on the coordinator's channel, in order.
 */
internal suspend fun featureCoordinatorInitJob(
    coordinator: FeatureCoordinator,
) {
    MethodTracer.begin("FeatureCoordinator@e468.<init>\$1")
    // A throwing action ends the loop, and later actions never run.
    for (mutation in coordinator.actionChannel) {
        mutation.invoke()
    }
    MethodTracer.end("FeatureCoordinator@e468.<init>\$1")
}
