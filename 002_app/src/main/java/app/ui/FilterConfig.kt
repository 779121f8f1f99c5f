/*
 * Holds the auto-pick filter settings with their defaults, such as a 15-second camera and
 * screenshot window and a minimum cluster size of 3.
 */
package app.ui

data class FilterConfig(
    val timeWindowSeconds: Int = 15,  // 相机与截图时间窗口（秒）
    val enableGifFilter: Boolean = true,
    val customCameraPackages: List<String> = emptyList(),
    // 扫描相册白名单/黑名单
    val scanAlbumWhiteList: List<String> = emptyList(),
    val scanAlbumBlackList: List<String> = emptyList(),
    // 编辑类关键词
    val editingAppPackageKeywords: List<String> = emptyList(),
    // 编辑类包名黑名单
    val editingAppPackagesBlackList: List<String> = emptyList(),
    // 最小聚类大小（默认 3）
    val minClusterSize: Int = 3,
)
