/*
 * Plays a short scale bounce on the animatable whenever an item is given. A null item closes the
 * trace section and returns, leaving the value unchanged.
 */
package app.ui

suspend fun SelectableAnimationScale(item: AnchorGiftItem?, animatable: ProgressSource<Float, AnimationValue2>) {
    TraceLogger.beginSection("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.rememberSelectableAnimationScale$1$1")
    if (item == null) {
        TraceLogger.endSection("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.rememberSelectableAnimationScale$1$1")
        return
    }
    // Snapping to 1 first makes each bounce start from normal size.
    animatable.snapTo(1f)
    // Short bounce: scale up, then back to normal size
    var tweenSpec = AnimationSpecs.tween(100)
    // Two legs of tween(100), so the whole bounce spans twice that duration.
    animatable.animateTo(1.08f, tweenSpec)
    tweenSpec = AnimationSpecs.tween(100)
    animatable.animateTo(1f, tweenSpec)
    TraceLogger.endSection("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.rememberSelectableAnimationScale$1$1")
}
