package app.ui

/**
 * Fetches the style list, hands the result to the page state and clears the pending fetch job.
 */
suspend fun AIEffectStyleSelectPageComponent.fetchStyleList() {
    TraceLogger.begin("AIEffectStyleSelectPageComponent@f889.fetchStyleList\$2")
    getAiEffectLokiApi3().fetchStyles().let { effects ->
        updateState(FilterEffectsStateMapper(effects, this))
    }.also {
        // Cleared only on success; if fetchStyles throws, fetchJob stays set and the trace stays
        // open.
        fetchJob = null
    }
    TraceLogger.end("AIEffectStyleSelectPageComponent@f889.fetchStyleList\$2")
}
