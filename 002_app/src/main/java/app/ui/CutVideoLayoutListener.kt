/*
 * Listens for one global layout pass, then copies the preview fragment's height plus bottom margin
 * into the preview view model's state; registered by CutVideoPreviewScene on its root view's
 * observer.
 */
package app.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Publishes the preview panel's height plus its bottom margin after layout, then unregisters itself. */
class CutVideoLayoutListener(private val scene: CutVideoPreviewScene) :
    ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        val viewModel = scene.previewViewModel
        val margin =
            scene.previewScene.mView.layoutParams?.run { (this as? ViewGroup.MarginLayoutParams)?.bottomMargin }
                ?: 0
        val height = margin + scene.previewScene.mView.height
        viewModel.setState {
            copy(videoPanDownloadProgress = height)
        }
        // Removal goes through the same scene.mView observer it was added to, so later layouts do
        // not overwrite the value.
        AndroidApiProxy.removeOnGlobalLayoutListener(scene.mView.viewTreeObserver, this)
    }
}
