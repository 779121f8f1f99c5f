package app.ui

class FetchStyleListCoroutine(
    private val component: AIEffectLokiComponent,
) {
    /**
     * Wraps getStyleList in a trace section, always using the AI style panel key.
     */
    suspend operator fun invoke(): StyleListResult {
        TraceLogger.begin("AIEffectLokiComponent@e537.fetchStyleList\$result\$1")
        component.hostActivity
        val result = component.getStyleList("ame_ai_style_panel")
        TraceLogger.end("AIEffectLokiComponent@e537.fetchStyleList\$result\$1")
        return result
    }
}
