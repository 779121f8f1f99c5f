package app.ui

/**
 * 面板数据快照: 按 tabType 分组的页签数据。
 */

data class GiftDataSnapshot(
    val tabs: Map<Int, GiftTabEntry>
) {
    /** 按 tabType 取页签数据 (可能为 null) */
    fun getTab(tabType: Int): GiftTabEntry? = tabs[tabType]

    /**
     * Logs show this snapshot under the label PanelSnapshot, not the class name.
     */
    override fun toString(): String = "PanelSnapshot(tabs=$tabs)"
}
