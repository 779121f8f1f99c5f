/*
 * Feeds the provider's live photo flow to an AiLiveStoryCollector built with this handler and 19.
 */
package app.ui

import app.lambda.AiLiveStoryCollector

internal suspend fun AiLiveStoryToolbarHandler.`collectAiLiveStoryJob2`() {
    TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.<init>\$1\$2")
    this.`storyProvider`()?.livePhotoFlow()?.collect(AiLiveStoryCollector(this, 19))
    // Reached only once collection returns, so cancellation skips this end marker.
    TraceLogger.end("AiLiveStoryToolbarHandler@db9d.<init>\$1\$2")
}
