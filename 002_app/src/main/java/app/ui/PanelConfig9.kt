package app.ui

import com.bytedance.assem.arch.view.UISlotAssem

/**
 * Panel slot configuration identified by its panel type.
 */
data class PanelConfig<T : EmojiButtonState>(
    val panelType: AssemClass<T>? = null,
) : ComponentBuilder<UISlotAssem>()
