/*
 * No-op asset callback that discards ready callbacks and preload actions without running them.
 */
package app.ui

internal object EmptyGiftListener : GiftAssetCallback {
    override fun onAssetReady(callback: () -> Unit) = Unit
    override fun onPreloadAction(action: () -> Unit) = Unit
}
