package app.ui

/**
 * 搜索发起埋点上下文
 * @param startMs 开始时间戳
 * @param enterSearchType 进入搜索类型
 * @param isIcloudPhoto 是否iCloud照片
 */
data class SearchInitiateTrackContext(
    val startMs: Long,
    val enterSearchType: String,
    val isIcloudPhoto: Boolean = false,
)
