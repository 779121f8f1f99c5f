/*
 * Handles the result of a material fetch for a MixEditingMaterialComponent and updates the panel's
 * loading, paging and item state. On failure it reports the elapsed time. It then either resets
 * loading or, for a cancellable request failing with code 10001 on a supported panel, clears
 * loading and marks a pending fetch. On success it reports timing and stores the request id. It
 * then turns each task's asset into a MixMaterialInfo, drops unknown types, appends the rest to
 * panelItems, shows the panel and posts an AutoCutEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType

class MixEditingFetchCallback(
    val panel: MixEditingMaterialComponent,
    val startTime: Long,
    val cancellable: Boolean,
) : MixEditingFetchListener {

    /**
     * 获取依存素材列表失败
     *
     * @param errorData 错误信息，包含错误码、错误信息等
     */
    override fun onFailure(errorData: ErrorData) {
        panel.logInfo("onFailure: errorData=$errorData")
        // All three conditions must hold. For example, errorCode 10001 with cancellable false
        // counts as a plain failure, is reported with result 1 and goes through resetLoading.
        val isCancel = panel.isSupported && this.cancellable && errorData.errorCode == 10001
        MixEditingReporter.reportFetchResult(
            time = System.currentTimeMillis() - startTime,
            result = if (isCancel) 10001 else 1,
            errorCode = errorData.errorCode,
            errorMessage = errorData.errorMessage,
            creationId = { panel.editModel.creationId },
        )
        if (!isCancel) {
            panel.resetLoading()
        } else {
            //主动取消情况下不展示loading
            MixEditingReporter.reportPanelShow(
                System.currentTimeMillis(),
                PanelShowType.AUTO_SHOW,
                creationId = { panel.editModel.creationId },
            )
            Logger.log(MixEditingLogConfig.SCENE, "MixEditingMaterialComponent", "fetchPanelData onFailure because cancel")
            panel.isLoading.value = false
            panel.pendingFetch = true
        }
    }

    /**
     * 获取素材列表成功
     *
     * @param list 依存任务列表
     * @param onResult 分页结果，包含是否还有更多数据以及请求 ID
     */
    override fun onSuccess(list: List<MixMaterialTask>, onResult: FetchResult3) {
        // With the switch on, every page stops loading and hasMore follows the server. With it
        // off, loading stops only once a page with hasMore false arrives, and hasMore is left
        // unchanged.
        if (MixEditingSwitch.isEnabled()) {
            panel.isLoading.value = false
            panel.hasMore.value = onResult.hasMore
        } else if (!onResult.hasMore) {
            panel.isLoading.value = false
        }
        // A null request id is replaced here, so the stored field is never null.
        panel.editModel.creativeModel.mixEditingModel.requestId = onResult.requestId ?: ""
        MixEditingReporter.reportFetchResult(
            time = System.currentTimeMillis() - startTime,
            result = 0,
            errorCode = null,
            errorMessage = null,
            creationId = { panel.editModel.creationId },
        )

        // Tasks without an asset are dropped before mapping, which is what keeps the !! below from
        // throwing.
        val models = list.filter { it.asset != null }.map {
            val asset = it.asset!!
            val materialType = MixEditingMaterialUtils.getMaterialType(asset)
            val lyrics = if (materialType == MixEditingMaterialType.LYRICS_RULE_TEMPLATE) it.lyrics else null
            val useIconList = ExperimentGate.isEnabled()
            // The experiment gate picks between the first icon_list entry and icon. If that source
            // gives null, the matching cover source (first cover_list entry or cover) is used
            // instead.
            val urlList = (if (useIconList) {
                asset.icon_list?.firstOrNull()?.url_list
            } else {
                asset.icon?.url_list
            }) ?: if (useIconList) {
                asset.cover_list?.firstOrNull()?.url_list
            } else {
                asset.cover?.url_list
            }
            val content = asset.title
            val icon = UrlModel().apply {
                this.urlList = urlList
            }
            // If the chosen list is null, empty or starts with a null or empty URL, the single
            // cover's URLs are used whatever the gate says.
            if (icon.urlList?.firstOrNull().isNullOrEmpty()) {
                icon.urlList = asset.cover?.url_list
            }
            MixMaterialInfo(
                type = materialType,
                title = content,
                url = icon,
                asset = asset,
                lyrics = lyrics,
            )
        }.filter { it.type != MixEditingMaterialType.UNKNOWN_TYPE }

        if (models.isNotEmpty()) {
            val lyricCount = models.count { it.type == MixEditingMaterialType.LYRICS_RULE_TEMPLATE }
            if (lyricCount > 0) {
                TemplateLogger.log(MixEditingLogConfig.SCENE, "UI.MixEditing.DataComponent", "rawSize=${list.size} afterFilter=${models.size} lyric=$lyricCount")
            }
        }

        // An empty result leaves items, visibility and events untouched. The loading state has
        // already been updated above.
        if (models.isEmpty()) {
            return
        }
        // New items are appended after existing ones, so successive pages accumulate in the panel.
        val objects = panel.panelItems.value + models
        panel.panelItems.value = objects
        panel.setPanelVisible(true)
        EditorResourceManager.postEvent(AutoCutEvent(panel.editModel.mShootWay, panel.editModel.creationId))
    }
}
