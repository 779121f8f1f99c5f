/*
 * Feeds the provider's shared state flow to an AiLiveStoryCollector; a null provider or flow skips
 * collection.
 */
package app.ui

import app.lambda.AiLiveStoryCollector

internal suspend fun AiLiveStoryToolbarHandler.`collectAiLiveStoryJob1` () {
    TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.<init>\$1\$1")
    // collect
    this.`storyProvider`()?.sharedStateFlow()?.collect(AiLiveStoryCollector(this, 18))
    TraceLogger.end("AiLiveStoryToolbarHandler@db9d.<init>\$1\$1")
}
