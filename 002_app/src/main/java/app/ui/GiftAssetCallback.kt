/*
 * Contract for receiving asset-ready callbacks and preload actions; each implementation decides
 * where they run.
 */
package app.ui

internal interface GiftAssetCallback {
    fun onAssetReady(callback: () -> Unit)
    fun onPreloadAction(action: () -> Unit)
}
