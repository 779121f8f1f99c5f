package app.ui

import com.ss.android.ies.ugc.cam.creator.layer.CreatorLayerAdapter

/**
 * 设置特效图标
 */
private suspend fun CreatorLayerAdapter.CreatorLayerViewHolder.setIcon(item: AdjustEffectHandle) {
    // panel and key are read before the url, in the original argument evaluation order
    val iconPanel = item.getIconPanel()
    val iconKey = item.getIconKey()
    // loadIcon gets panel and key read before the url; the url is read again after it returns.
    loadIcon(item.getCoverIconUrl(), iconPanel, iconKey)
    onIconLoaded(item.getCoverIconUrl())
}
