/*
 * Holds the callbacks and text providers that the cloud draft preview page calls for one business
 * type, covering show, start, AI create clicks, prompt extraction and an optional cast-button
 * check. AiTheaterConfigHolder builds one such instance for the theater. copyWith lets one
 * business reuse another's config by swapping only the business type and the cast-button check.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.common.InputBlock

/**
 * 云草稿预览页按业务区分的配置。
 */
data class CloudDraftPreviewConfig(
    val aiBiz: BusinessType,
    val onShow: (CreativeModel, String, AIGCDraft) -> Unit,
    val onStart: (CreativeModel, String, AIGCDraft) -> Unit,
    val defaultEntranceInfoProvider: () -> AIGCEntranceInfo,
    val createPostFailureText: () -> String,
    val draftDeletedText: (DraftDeleteType) -> String,
    val onClickAICreate: (Context, CreativeModel, AIGCDraft) -> Unit,
    val promptTextInCloudDraftPage: (CameoDraft) -> List<InputBlock>,
    val shouldShowCastButton: ((CameoDraft) -> Boolean)?,
) {
    companion object {
        /**
         * 复制实例并替换 [aiBiz] 与 [shouldShowCastButton]。
         */
        @JvmStatic
        fun CloudDraftPreviewConfig.copyWith(
            businessType: BusinessType,
            shouldShowCastButton: ((CameoDraft) -> Boolean)?,
        ): CloudDraftPreviewConfig = copy(
            aiBiz = businessType,
            shouldShowCastButton = shouldShowCastButton
        )
    }
}
