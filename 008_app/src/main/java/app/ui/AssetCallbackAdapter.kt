/*
 * Forwards each asset-load event to the optional callback as an AssetResult, using an empty id
 * when the asset is null.
 */
package app.ui

import com.bytedance.ilasdk.jni.Asset

class AssetCallbackAdapter(
    val callback: ((AssetResult) -> Unit)?,
) : AssetResultListener() {

    override fun onAssetLoaded(category: Int, position: Int, asset: Asset?) {
        val function = callback ?: return
        val id = asset?.asset_id_.orEmpty()
        function(AssetResult(category, position, id))
    }
}
