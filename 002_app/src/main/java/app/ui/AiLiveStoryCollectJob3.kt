/*
 * Feeds the provider's toolbar flow to an AiLiveStoryCollector; a null provider or flow returns at
 * once.
 */
package app.ui

import app.lambda.AiLiveStoryCollector

internal suspend fun AiLiveStoryToolbarHandler.`collectAiLiveStoryJob3`() {
    TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.<init>\$1\$3")
    this.`storyProvider`()?.toolbarFlow()?.collect(AiLiveStoryCollector(this, 20))
    TraceLogger.end("AiLiveStoryToolbarHandler@db9d.<init>\$1\$3")
}
