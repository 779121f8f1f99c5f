package app.ui

/**
 * 特效入场动画数据结构
 */
data class SpecialEffectEnterAnimConfig(
    val fileName: String,

    val channel: String,

    val avatarImageId: String,

    val sentImageId: String,

    // 回退使用的动画配置
    val fallback: SpecialEffectEnterAnimConfig?
)
