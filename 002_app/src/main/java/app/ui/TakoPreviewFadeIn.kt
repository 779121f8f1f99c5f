/*
 * Animates the renderer's fade value to 1 with a 150 ms tween and no delay, between trace section
 * markers.
 */
package app.ui

internal suspend fun TakoPreviewFadeIn(renderer: PreviewRenderer) {
    TraceLogger.beginSection("TakoContentPreviewAssem@36ab.RenderUi\$3\$3\$1\$1\$1\$1\$1")
    renderer.fade.animateTo(
        targetValue = 1.0f,
        animationSpec = AnimationSpecs.tween(
            durationMillis = 150,
            delayMillis = 0,
        ),
    )
    TraceLogger.endSection("TakoContentPreviewAssem@36ab.RenderUi\$3\$3\$1\$1\$1\$1\$1")
}
