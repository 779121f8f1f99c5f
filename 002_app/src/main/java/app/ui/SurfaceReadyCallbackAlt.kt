/*
 * Waits for one surface and passes it to onReady. The callback removes itself from its constructor
 * holder when the surface is first created or destroyed.
 */
package app.ui

import android.view.Surface
import android.view.SurfaceHolder

class SurfaceReadyCallbackAlt(
    private val holder: SurfaceHolder,
    private val onReady: (Surface) -> Unit,
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder.removeCallback(this)
        val surface = holder.surface ?: return
        // A null or invalid surface is ignored. Since the callback is no longer registered,
        // onReady is not called later either.
        if (surface.isValid) {
            onReady(surface)
        }
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder.removeCallback(this)
    }
}
