/*
 * Drives the root fragment's surface animations from the surface view model's animator state flow.
 * Each emitted state goes to a collector that holds the translation-Y and background-alpha spring
 * animators, the surface state and the corner config.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeRootFragment

/**
 * IMCreativeRootFragment: subscribeSurfaceAnimations second coroutine.
 * Collects the animator state flow; the collection never completes.
 */
suspend fun RootFragmentSurfaceAnimationsExtraCoroutine(
    fragment: IMCreativeRootFragment,
    animatorA: SpringAnimator,
    animatorB: SpringAnimator,
    surfaceState: SurfaceState,
    cornerConfig: LayoutCornerConfig
): Nothing {
    TraceLogger.begin("IMCreativeRootFragment@1514.subscribeSurfaceAnimations\$2")
    val fv = fragment.surfaceViewModel().animatorStateFlow()
    fv.collect(
        ViewVisibilityCollector(
            translationYAnimator = animatorA,
            backgroundAlphaAnimator = animatorB,
            surfaceState = surfaceState,
            cornerConfig = cornerConfig
        )
    )
    // If collect ever returns, this throw keeps the Nothing return type, so callers never see a
    // normal completion.
    throw AppRuntimeException()
}
