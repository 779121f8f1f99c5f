package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

/**
 * 单个作品的详情信息
 *
 * @param id 作品id
 * @param creationId 作品的 creationId
 * @param serverTaskId 作品的 taskId
 * @param taskStep 作品的步骤
 * @param taskStatus 作品的状态
 * @param queueTime 排队时间
 * @param progress 生成进度
 * @param createTime 创建时间
 * @param source 作品来源
 * @param errorCode 错误码
 */
data class DraftCreationModel(
    val id: String,
    val creationId: String,
    val serverTaskId: String,
    val taskStep: String,
    val taskStatus: String,
    val queueTime: Int,
    val isAsync: Boolean,
    val progress: Int,
    val createTime: Long,
    val source: Source?,
    val errorCode: Int,
)
