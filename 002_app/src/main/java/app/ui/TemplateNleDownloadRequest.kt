package app.ui

/**
 * 请求参数
 * @param templateUrl 资源地址
 * @param templateMd5 资源 MD5
 * @param templateId 模板 ID
 * @param assetId 资产 ID
 * @param sourceType 来源类型
 * @param needRemoveAudioSlots 是否去音频槽
 * @param lokiWorkspaceType Loki 工作空间类型（可空）
 * @param enablePugcPreload 是否启用 Pugc 预加载
 * @param enableOpenClipWarmup 是否启用 OpenClip 预热
 */
internal data class TemplateNleDownloadRequest(
    val templateUrl: String,
    val templateMd5: String?,
    val templateId: String?,
    val assetId: String?,
    val sourceType: TemplateSourceType,
    val needRemoveAudioSlots: Boolean = false,
    val lokiWorkspaceType: Int? = -1,
    val enablePugcPreload: Boolean = false,
    val enableOpenClipWarmup: Boolean = false
)
