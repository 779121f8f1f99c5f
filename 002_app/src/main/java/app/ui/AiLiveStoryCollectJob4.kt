/*
 * Feeds the provider's generation flow to an AiLiveStoryCollector built with this handler and 21.
 */
package app.ui

import app.lambda.AiLiveStoryCollector

internal suspend fun AiLiveStoryToolbarHandler.`collectAiLiveStoryJob4`() {
    TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.<init>\$1\$4")
    this.`storyProvider`()?.generationFlow()?.collect(AiLiveStoryCollector(this, 21))
    TraceLogger.end("AiLiveStoryToolbarHandler@db9d.<init>\$1\$4")
}
