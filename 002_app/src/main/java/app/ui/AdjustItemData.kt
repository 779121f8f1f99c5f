/*
 * Holds one adjustment item's icon and name resources, whether it can go negative, and its state
 * that can change: used, selected, filter and intensity.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentFilter

data class AdjustItemData(
    val type: EffectType2,          // 类型
    val iconResId: Int,             // 图标资源 ID
    val nameResId: Int,             // 文字名称资源 ID
    val hasNegative: Boolean,       // 是否有负值（如可正负调节）

    var isUsed: Boolean = false,    // 是否被使用
    var isSelect: Boolean = false,  // 是否被选中
    var nleFilter: NLESegmentFilter? = null,
    val defaultIntensity: Int? = null,
    var intensity: Float = 0f,      // 当前强度，默认为 0
    val lastUseIntensity: Float? = null // 上次使用的强度
)
