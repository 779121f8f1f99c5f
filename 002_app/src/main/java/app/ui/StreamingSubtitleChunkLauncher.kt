package app.ui

suspend fun CoroutineScope.StreamingSubtitleChunkLauncher(
    progress: ProgressSource<Float, AnimationValue>,
    subtitleProgress: ProgressSource<Float, AnimationValue>,
) {
    MethodTrace.begin("TakoAIVoiceInputKt@6e25.StreamingSubtitleChunk$1$1")
    // Fade the subtitle in concurrently while this progress fades out
    launch {
        StreamingSubtitleChunkAnimation(subtitleProgress)
    }
    // The child belongs to the receiver scope, so it may still be running when this animation
    // finishes and the trace ends.
    progress.animateTo(
        0f,
        AnimationSpecs.tween(
            durationMillis = 300,
        ),
    )
    MethodTrace.end("TakoAIVoiceInputKt@6e25.StreamingSubtitleChunk$1$1")
}
