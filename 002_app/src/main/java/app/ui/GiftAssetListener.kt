/*
 * Forwards asset-ready callbacks and preload actions to the presenter, posting each one to
 * MainThreadExecutor so the presenter runs it on the main thread.
 */
package app.ui

internal class GiftAssetListener(
    val presenter: GiftEffectPresenter,
) : GiftAssetCallback {
    override fun onAssetReady(callback: () -> Unit) {
        MainThreadExecutor.post { presenter.onAssetReady(callback) }
    }

    override fun onPreloadAction(action: () -> Unit) {
        MainThreadExecutor.post { presenter.onPreloadAction(action) }
    }
}
