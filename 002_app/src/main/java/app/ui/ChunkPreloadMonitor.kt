package app.ui

/**
 * 返回给外部使用的数据
 *
 * @property hitCache 是否命中缓存
 * @property domain 来自哪个模块
 * @property preloadKey 租约键
 * @property keyType 键类型
 * @property mode 获取到了哪个模式
 * @property preloadStartTimestamp 产物发起真正的请求时间
 * @property requestStartTimestamp 获取到产物的时间
 * @property expireAt 产物的过期时间
 * @property missReason 未命中原因
 */
data class ChunkPreloadMonitor(
    val hitCache: Boolean,
    val domain: String,
    val preloadKey: String?,
    val keyType: String = "custom",
    val mode: PreloadMode?,
    val preloadStartTimestamp: Long?,
    val requestStartTimestamp: Long,
    val expireAt: Long?,
    val missReason: PreloadMissReason?,
)
