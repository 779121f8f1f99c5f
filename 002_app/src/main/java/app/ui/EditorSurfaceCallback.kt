package app.ui

import adapters.ObserverAdapter
import android.view.Surface
import com.ss.android.vesdk.VEEditor

/**
 * Surface lifecycle callback for the edit preview.
 * Forwards surface events to the player and re-observes the surface-ready state
 * when rendering has to be started again.
 */
class EditorSurfaceCallback(
    val previewComponent: TiktokEditPreviewComponent
) : SurfaceListener3 {

    /**
     * Set when the surface is destroyed before it was ready; cleared once the ready state is
     * observed again.
     */
    var pendingSurfaceRefresh = false

    /**
     * onSurfaceCreated.
     * Hands a new surface to the player; if a refresh is pending or the editor
     * is not prepared yet, observes [surfaceReadyLiveData] again.
     */
    override fun surfaceAvailable(surface: Surface) {
        // A surface equal to the current preview surface is ignored, so the player is not handed
        // the same surface twice.
        if (surface == previewComponent.previewSurface) return

        val session = previewComponent.getCaptionRequest()
        if (session is EditorSession3) {
            session.mediaConfigHolder.playerApi.surfaceCreated(surface)
        }
        Logger11.log(
            LogTags4.lazyOpt, "lazy_opt-cost",
            "onSurfaceReady-2: ${previewComponent.getCaptionRequest()?.state}"
        )

        // Returning here keeps pendingSurfaceRefresh set, so a later surface still re-observes.
        if (!previewComponent.isPreviewReady()) return

        // A missing session is treated as ERROR; the comparison below follows the enum's
        // declaration order.
        val state = previewComponent.getCaptionRequest()?.state
            ?: VEEditor.VEState.ERROR

        if (pendingSurfaceRefresh || state < VEEditor.VEState.PREPARED) {
            observeOnce(
                previewComponent.surfaceReadyLiveData,
                previewComponent,
                ObserverAdapter(previewComponent, 147)
            )
            pendingSurfaceRefresh = false
        }
    }

    /** onSurfaceChanged: forwards the new size to the player. */
    override fun surfaceChanged2(w: Int, h: Int, surface: Surface) {
        val session = previewComponent.getCaptionRequest()
        if (session is EditorSession3) {
            (session.mediaConfigHolder.playerApi as PreviewPlayerApi).surfaceChanged(w, h)
        }
    }

    /**
     * onSurfaceDestroyed.
     * Sets pendingSurfaceRefresh when the surface was not ready yet, so the
     * next surfaceCreated knows to observe the ready state again.
     */
    override fun surfaceDestroyed() {
        // Only a surface lost before readiness marks a refresh; after readiness the flag is left
        // unchanged.
        if (previewComponent.surfaceReadyLiveData.value != true) {
            pendingSurfaceRefresh = true
        }
        val session = previewComponent.getCaptionRequest()
        if (session is EditorSession3) {
            (session.mediaConfigHolder.playerApi as PreviewPlayerApi).surfaceDestroyed()
        }
    }

    // SurfaceListener3 no-op interface members
    override fun resumeRendering() { /* no-op */ }
    override fun pauseRendering() { /* no-op */ }
}
