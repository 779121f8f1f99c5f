/*
 * Collects the token model's observed state and passes updates to ReeditStateUpdateCoroutine for
 * the given page fragment, inside a named trace section.
 */
package app.ui

internal suspend fun InitObserversCoroutine(tokenModel: TokenModel, observerState: AIEffectReeditPageFragment) {
    TraceLogger.beginSection("AIEffectV2VReeditGroupScene@ac19.initObservers$1")
    FlowCollectHelper.collectLatest(tokenModel.observeState(), ReeditStateUpdateCoroutine(observerState, null))
    TraceLogger.endSection("AIEffectV2VReeditGroupScene@ac19.initObservers$1")
}
