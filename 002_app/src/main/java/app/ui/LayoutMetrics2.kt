/*
 * Computes and caches panel, margin and available-height sizes from the screen height and dp
 * conversions. When the mode read at construction is negative, the panel width and chat list
 * margins come from lazy values. Otherwise each is stored in a nullable field on first read. The
 * other cached numbers use negative or zero sentinels, so a result equal to the sentinel is
 * recomputed on later calls.
 */
package app.ui

class LayoutMetrics2 {

    /** 小于 0 时各尺寸改由懒加载值提供 */
    val USE_MAP_CACHE = FeedLazyConfig.mode

    var panelOffsetX = 0f
    var panelOffsetY = 0f

    var _cached_panel_width_: Float? = null
    val _lazy_panel_width_ = if (USE_MAP_CACHE < 0) {
        LazyFactory.create { ScreenUtils.getScreenHeight(AppContextHolder3.getContext()) * 0.68f }
    } else null

    /** 面板宽度 */
    val PANEL_WIDTH: Float
        get() {
            if (USE_MAP_CACHE < 0) {
                return _lazy_panel_width_!!.value as Float
            }
            val cached = _cached_panel_width_
            if (cached != null) return cached
            // With a screen height of 2000 px, the width is 2000 * 0.68 = 1360.
            return (ScreenUtils.getScreenHeight(AppContextHolder3.getContext()) * 0.68f).also { _cached_panel_width_ = it }
        }

    /** 面板高度（按 32:68 比例） */
    val PANEL_HEIGHT: Float
        get() {
            // Derived from PANEL_WIDTH, so 1360 * 32 / 68 = 640. It is computed once, since -1
            // marks it as unset.
            if (_cachedPanelHeight < 0) _cachedPanelHeight = PANEL_WIDTH * 32 / 68
            return _cachedPanelHeight
        }

    // ---- 可用高度 ----
    var _cached_pagetopoffset_ = -1
    var _cached_available_height_ = 0
    var _cached_content_offset_ = 0

    fun getPageTopOffset(activity: HostActivity): Int {
        // The status bar height is read from the activity once, and -1 marks it as unset.
        if (_cached_pagetopoffset_ < 0) {
            _cached_pagetopoffset_ = FeedViewUtils.getStatusBarHeight(activity)
        }
        return _cached_pagetopoffset_
    }

    fun getAvailableHeight(activity: HostActivity): Int {
        // Zero marks the offset as unset, so an offset of exactly zero is recomputed on every
        // call.
        if (_cached_content_offset_ == 0) {
            _cached_content_offset_ = getPageTopOffset(activity) - DpUtils.dp2px(49)
        }
        // The returned height is the screen height minus 40 dp, cached once it is positive.
        if (_cached_available_height_ <= 0) {
            _cached_available_height_ = ScreenUtils.getScreenHeight(AppContextHolder3.getContext()) - DpUtils.dp2px(40)
        }
        return _cached_available_height_
    }

    // ---- 边距常量 ----

    var _cachedPanelHeight = -1f
    /** 基础留白 */
    val BASE_MARGIN = ViewVisibility2.dp(52)
    /** 聊天列表顶部边距 */
    val CHAT_LIST_MARGIN_TOP: Float
        get() {
            if (USE_MAP_CACHE < 0) {
                return _lazy_chat_list_margin_top_!!.value as Float
            }
            return (_cached_chat_list_margin_top_ ?: ViewVisibility2.dp(44).also { _cached_chat_list_margin_top_ = it })
        }

    var _cached_chat_list_margin_top_: Float? = null
    val _lazy_chat_list_margin_top_ = if (USE_MAP_CACHE < 0) LazyFactory.create { ViewVisibility2.dp(44) } else null
    /** 聊天列表底部边距 */
    val CHAT_LIST_MARGIN_BOTTOM: Float
        get() {
            if (USE_MAP_CACHE < 0) {
                return _lazy_chat_list_margin_bottom_!!.value as Float
            }
            return (_cached_chat_list_margin_bottom_ ?: ViewVisibility2.dp(58).also { _cached_chat_list_margin_bottom_ = it })
        }

    var _cached_chat_list_margin_bottom_: Float? = null
    val _lazy_chat_list_margin_bottom_ = if (USE_MAP_CACHE < 0) LazyFactory.create { ViewVisibility2.dp(58) } else null
}
