package app.ui

/** 三个月窗口数据结构 */
data class ThreeMonthWindow(
    val keys: List<YearMonth>,
    val average: Double,
    val totalAssets: Int,
    val totalDays: Int
)
