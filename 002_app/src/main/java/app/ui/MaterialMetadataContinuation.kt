/*
 * Suspends until the provider yields its result and returns it unchanged, possibly null, inside a
 * trace span.
 */
package app.ui

suspend fun materialMetadata(provider: MaterialMetadataProvider): MaterialMetadata? {
    TraceLogger.begin("VideoPublishPageMobHelper@c9.mobPublishInternal\$materialMetadata\$1")
    val metadata = provider.awaitResult()
    TraceLogger.end("VideoPublishPageMobHelper@c9.mobPublishInternal\$materialMetadata\$1")
    return metadata
}
