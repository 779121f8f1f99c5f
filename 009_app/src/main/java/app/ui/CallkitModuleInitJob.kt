/*
 * Forwards each action from the call coordinator's event channel to CallkitActionCollector2 until
 * the collection ends.
 */
package app.ui

// Flow action collection
internal suspend fun callkitModuleInitJob(module: CallkitModule) {
    MethodTracer.begin("CallkitModule@5bd.<init>\$1")
    module.callCoordinator.eventChannel().collect(CallkitActionCollector2(module))
    MethodTracer.end("CallkitModule@5bd.<init>\$1")
}
