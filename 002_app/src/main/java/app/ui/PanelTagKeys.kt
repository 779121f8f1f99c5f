package app.ui

/**
 * 面板标签 Key，以 lazy 方式持有。
 */
object PanelTagKeys {

    /**
     * The "panel_tag" string is created on first access through LazyFactory.
     */
    @JvmField
    val panelTagKey = LazyFactory.create {
        "panel_tag"
    }
}
