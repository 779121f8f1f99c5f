/*
 * Feeds each state from the dispatcher's loading-state flow to an action bound to loadingState.
 * The end trace marker runs only after collectEach returns.
 */
package app.ui

class AutoCutLoadingObserverLambda(private final val dispatcher : AutoCutDispatcher, private final val loadingState : AutoCutProgressView) {
    open suspend fun run() {
        TraceLogger.begin("AutoCutToolbarItemHolder@4896.initAILoadingObserver\$3\$1")
        FlowOperators.collectEach(dispatcher.loadingStates(), AutoCutLoadingStateAction(loadingState, null))
        TraceLogger.end("AutoCutToolbarItemHolder@4896.initAILoadingObserver\$3\$1")
    }
}
