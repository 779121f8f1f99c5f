package app.ui

import java.security.SecureRandom

suspend fun ThoughtDiggButtonAnimation(
    progress: ProgressSource<Float, AnimationValue>,
    likedState: MutableState<Boolean>,
    shrink: Boolean,
) {
    MethodTrace.begin("ThoughtLikeUiKt@717c.ThoughtDiggButton$1$1")
    // Read but never used
    val random: SecureRandom = SecureRandomHolder.instance
    if (!likedState.value) {
        // First run: jump straight to the target without animating
        likedState.value = true
        // The target is 1.25 when shrink is true and 1 otherwise, and the animated branch below
        // uses the same target.
        progress.snapTo(if (shrink) 1.25f else 1f)
    } else {
        // Damping 0.55 is below 1, so the spring overshoots and bounces before settling. Stiffness
        // 520 is much softer than the 1500 used in FullyTransformableMediaAnimation.
        progress.animateTo(
            if (shrink) 1.25f else 1f,
            AnimationSpecs.spring(
                dampingRatio = 0.55f,
                stiffness = 520f,
            ),
        )
    }
    MethodTrace.end("ThoughtLikeUiKt@717c.ThoughtDiggButton$1$1")
}
