/*
 * Bottom-bar button icons and pixel sizes; icon size defaults to 22 dp and padding to 20 dp.
 */
package app.ui

data class BottomUIConfig(
    val confirmBtnIconResId: Int? = null,
    val resetBtnIconResId: Int? = null,
    val iconSize: Int = DimenUtils.toPx(DpConverter.toDp(22)),
    val iconPadding: Int = DimenUtils.toPx(DpConverter.toDp(20)),
)
