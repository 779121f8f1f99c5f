/*
 * Holds one description item's color strings and parses the source and unselected background
 * colors into nullable Int values at construction. getColorForState returns the parsed overlay
 * color only for EDIT_SELECTED and returns 0 for the other three modes.
 */
package app.ui

/**
 * 代表特定状态下的一组颜色配置
 *
 * @property sourceColor 源颜色
 * @property textColorUnselected 描述项文字颜色（未选中时）
 * @property bgColorUnselected 描述项背景颜色（未选中时）
 * @property textColorSelected 描述项文字颜色（选中时）
 * @property overlayBgColorSelected 选中背景蒙层颜色
 */
data class DescriptionColorSet(
    val sourceColor: String,
    val textColorUnselected: String,
    val bgColorUnselected: String,
    val textColorSelected: String,
    val overlayBgColorSelected: String,
) {
    /**
     * Takes only the source and background colors and fills the other three with fixed ARGB hex
     * strings.
     */
    constructor(sourceColor: String, bgColorUnselected: String) : this(
        sourceColor,
        "#66F6F6F6",
        bgColorUnselected,
        "#FFF6F6F6",
        "#30FFFFFF",
    )

    /** 源颜色 */
    val sourceColorValue: Int? = ColorParser3.parseColor(sourceColor)

    /** 未选中背景颜色 */
    val bgColorValue: Int? = ColorParser3.parseColor(bgColorUnselected)

    /**
     * 根据状态获取对应颜色
     */
    fun getColorForState(state: BoardMode): Int? = when(state) {
        BoardMode.EDIT_ONLY_ONE_TEMPLATE -> 0
        BoardMode.PREVIEW_DISPLAY -> 0
        BoardMode.EDIT_SELECTED -> ColorParser3.parseColor(overlayBgColorSelected)
        BoardMode.EDIT_UNSELECTED -> 0
    }
}
