package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 模板抠图参数
 */
data class TemplateMattingParams(

    // 创作信息
    val creativeInfo: CreativeInfo,

    // 模板的NLETemplateModel
    val nleTemplateModel: NLETemplateModel,


    // 模板ID
    val templateId: String = "",


    val templateType: Int = 0,

    // 分发类型
    val dispatchType: String = "",

    // isJustMattingWithoutMagic 是否仅前景抠图，而不需要套magic_i2i
    val isJustMattingWithoutMagic: Boolean = true

)
