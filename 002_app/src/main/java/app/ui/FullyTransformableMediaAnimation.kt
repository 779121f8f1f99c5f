package app.ui

suspend fun FullyTransformableMediaAnimation(
    progress: ObjectRef<ProgressSource<Float, AnimationValue>>,
) {
    MethodTrace.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$4$7$1")
    // The ref's element is read at call time, so whichever source it holds at that moment is the
    // one animated.
    progress.element.animateTo(
        0f,
        AnimationSpecs.spring(
            stiffness = 1500f,
        ),
    )
    MethodTrace.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$4$7$1")
}
