/*
 * Forwards incoming-call channel events to IncomingCallStateCollector until the collection ends.
 */
package app.ui

internal suspend fun callkitModuleWatchJob(module: CallkitModule) {
    MethodTracer.begin("CallkitModule@5bd.<init>\$2")
    module.incomingCallChannel.eventChannel().collect(IncomingCallStateCollector(module))
    MethodTracer.end("CallkitModule@5bd.<init>\$2")
}
