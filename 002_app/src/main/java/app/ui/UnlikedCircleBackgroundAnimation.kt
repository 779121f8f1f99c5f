package app.ui

import java.security.SecureRandom

suspend fun UnlikedCircleBackgroundAnimation(
    progress: ProgressSource<Float, AnimationValue>,
    likedState: MutableState<Boolean>,
    shrink: Boolean,
) {
    MethodTrace.begin("ThoughtLikeUiKt@717c.UnlikedCircleBackground$1$1")
    // Read but never used
    val random: SecureRandom = SecureRandomHolder.instance
    // likedState works as a first-run flag. This function only ever sets it to true, so every
    // later call takes one of the animated branches.
    if (!likedState.value) {
        // First run: jump straight to the target without animating
        likedState.value = true
        // The snap target matches the tweens: 0 when shrink is true, 1 otherwise.
        progress.snapTo(if (shrink) 0f else 1f)
    } else if (shrink) {
        // Shrinking takes 100 ms, quicker than the 150 ms growth below, and both use the same
        // easing.
        progress.animateTo(
            0f,
            AnimationSpecs.tween(
                durationMillis = 100,
                easing = EaseOutInterpolator.easing,
            ),
        )
    } else {
        progress.animateTo(
            1f,
            AnimationSpecs.tween(
                durationMillis = 150,
                easing = EaseOutInterpolator.easing,
            ),
        )
    }
    MethodTrace.end("ThoughtLikeUiKt@717c.UnlikedCircleBackground$1$1")
}
