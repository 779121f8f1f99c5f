package app.ui

/**
 * gecko资源映射关系
 */
data class GeckoResourceIdentity private constructor(
    val channel: String,
    val bundle: String,
    val path: String,
) {
    // channel 与 bundle 固定
    constructor(path: String) : this("mt_dm_bot_resource", "create_bot_progress_anim", path)
}
