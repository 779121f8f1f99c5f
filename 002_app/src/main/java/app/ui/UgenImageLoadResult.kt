/*
 * Reports one image load outcome by URL, with an optional failure reason and an optional tracking
 * tag.
 */
package app.ui

data class UgenImageLoadResult(
    val url: String,          // 图片URL
    val isSuccess: Boolean,   // true=成功，false=失败
    val failReason: String?,  // 失败原因（可选）
    val trackTag: UgenImageTrackTag?  // 追踪标识
)
