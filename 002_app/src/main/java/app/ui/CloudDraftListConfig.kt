package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft

/**
 * 云草稿列表按业务区分的配置。
 */
data class CloudDraftListConfig(
    val aiBiz: BusinessType,
    val onUpdateCloudDraftType: (CameoDraft, Int, () -> Unit) -> Unit,
    val onCloudDraftClick: (Context, CameoDraft, AIGCEntranceInfo) -> Unit,
    val loadingText: (Context) -> String,
    val resultType: String = ".png",
)
