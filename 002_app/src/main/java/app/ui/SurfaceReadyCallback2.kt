/*
 * Waits for one surface and passes it to onReady. The callback removes itself from the holder it
 * was built with on the first create or destroy event.
 */
package app.ui

import android.view.Surface
import android.view.SurfaceHolder

class SurfaceReadyCallback2(
    private val holder: SurfaceHolder,
    private val onReady: (Surface) -> Unit,
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder.removeCallback(this)
        val surface = holder.surface ?: return
        // A created surface that is null or invalid is dropped. Because the callback was already
        // removed, onReady is then never called.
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
