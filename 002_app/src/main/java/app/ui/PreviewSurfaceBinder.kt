/*
 * Sets the preview width and height on an EditPreviewApi found through the container from
 * surfaceProvider. When flagValue is negative, the api comes from lazySurface, which is created
 * once from a task given this binder. Otherwise, the api is resolved on the first call and kept in
 * cachedSurface. Focus and visibility changes are ignored.
 */
package app.ui

import kotlin.jvm.internal.AwS526S0100000_23_I1

class PreviewSurfaceBinder(
    val surfaceProvider: Function0<DiContainer?>
) : PreviewController4, Function0<DiContainer?> {

    var cachedSurface: EditPreviewApi? = null

    val flagValue = FeatureFlags52.flag

    /**
     * lazySurface exists only when flagValue is negative, so the !! in setSize is only reached in
     * that case.
     */
    val lazySurface = if (flagValue < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1708)) else null

    override fun setSize(width: Int, height: Int) {
        val surfaceApi = if (flagValue < 0) {
            lazySurface!!.value as EditPreviewApi?
        } else {
            // A cached api is sized and the method returns. A null resolution is stored as null,
            // so the next call tries to resolve it again.
            var surface = cachedSurface
            if (surface != null) {
                surface.setWidth(width)
                surface.setHeight(height)
                return
            }
            val di = surfaceProvider.invoke()
            surface = if (di == null) null else di.resolve(EditPreviewApi::class.java, null)
            cachedSurface = surface
            surface
        }
        if (surfaceApi == null) return
        surfaceApi.setWidth(width)
        surfaceApi.setHeight(height)
    }

    override fun onFocusChanged(hasFocus: Boolean) {}

    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Forwards to surfaceProvider, so this binder can itself stand in for the provider.
     */
    override fun invoke(): DiContainer? {
        return surfaceProvider.invoke()
    }
}
