package app.ui

/**
 * 技能模式映射工具
 *
 * 在以下类型之间做转换：
 * - 服务端 taskType: "text_2_image"/"image_2_image" 等
 * - generateType
 * - 客户端 SkillMode: NONE/EDIT_IMAGE/IMAGE_TO_VIDEO/TASK
 * - 客户端 actionBarType
 */
object SkillModeMapper {

    /**
     * Only the four listed task types map. Anything else, including null, yields null so callers
     * can fall back.
     */
    fun toGenerateType(taskType: String?): Int? = when (taskType) {
        "text_2_image", "image_2_image" -> 1
        "image_2_video", "text_2_video" -> 2
        else -> null
    }

    /**
     * 4 and 5 share labels with 1 and 2, so the tracked string can't tell them apart.
     */
    fun getGenerateTypeString(generateType: Int?): String? = when (generateType) {
        1, 4 -> "image_generation"
        2, 5 -> "video_generation"
        3 -> "text_generation"
        else -> null
    }

    /**
     * Only 1 and 2 have their own bar type. Everything else, including null, gives 0.
     */
    fun getActionBarType(generateType: Int?): Int = when (generateType) {
        1 -> 5
        2 -> 6
        else -> 0
    }

    /**
     * 根据消息携带的 [ListStyle] 获取对应的 [SkillMode]。
     *
     * Agent 优先：FG 开启且 agentMode == 1 → TASK（任务模式）。
     * Agent FG 关闭时跳过，直接走传统 taskType 逻辑。
     */
    fun getSkillMode(templateItem: ListStyle?): SkillMode {
        // Agent mode is checked first, so an agent template ignores its taskType.
        if (TakoFlagEquals1.isEnabled() && templateItem?.agentMode == 1) return SkillMode.TASK
        return when (templateItem?.taskType) {
            "image_2_image", "text_2_image" -> SkillMode.EDIT_IMAGE
            "image_2_video", "text_2_video" -> SkillMode.IMAGE_TO_VIDEO
            else -> SkillMode.NONE
        }
    }

    /**
     * 将数字类型值转换为服务端 taskType 字符串。
     * 1 → image_2_image, 2 → image_2_video, 3 → text_2_text, 4 → text_2_image, 5 → text_2_video
     */
    fun getTaskTypeString(processType: Int?): String? = when (processType) {
        1 -> "image_2_image"
        2 -> "image_2_video"
        3 -> "text_2_text"
        4 -> "text_2_image"
        5 -> "text_2_video"
        else -> null
    }

    /**
     * 将数字类型值转换为图片相关的 taskType（仅 1、2）。
     */
    fun getImageTaskType(processType: Int?): String? = when (processType) {
        1 -> "image_2_image"
        2 -> "image_2_video"
        else -> null
    }
}
