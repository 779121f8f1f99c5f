/*
 * A panel result carrying effect panels; the fetchers here read only the first panel.
 */
package app.ui

data class LiveEffectPanelList<T>(
    val effectPanelList: List<EffectItem<T>>,
    val isBeautyFilterData: Boolean = false,
    val isCache: Boolean = false
) : PanelResult<T>()
