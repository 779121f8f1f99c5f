package app.ui

suspend fun StreamingSubtitleChunkAnimation(
    progress: ProgressSource<Float, AnimationValue>,
) {
    MethodTrace.begin("TakoAIVoiceInputKt@6e25.StreamingSubtitleChunk$1$1$1")
    // Fades progress up to 1 over 300 ms with the default tween easing.
    progress.animateTo(
        1f,
        AnimationSpecs.tween(
            durationMillis = 300,
        ),
    )
    MethodTrace.end("TakoAIVoiceInputKt@6e25.StreamingSubtitleChunk$1$1$1")
}
