package app.ui

import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeRootFragment

/**
 * IMCreativeRootFragment: subscribeSurfaceAnimations first coroutine.
 * Collects the surface state flow; the collection never completes.
 */
suspend fun RootFragmentSurfaceAnimationsCoroutine(
    fragment: IMCreativeRootFragment,
    surfaceState: SurfaceState
): Nothing {
    TraceLogger.begin("IMCreativeRootFragment@1514.subscribeSurfaceAnimations\$1")
    val fv = fragment.surfaceViewModel().surfaceStateFlow()
    fv.collect(DurationCollector(surfaceState))
    // The Nothing return type requires this throw; if the state flow ever completes, the coroutine
    // fails here.
    throw AppRuntimeException()
}
