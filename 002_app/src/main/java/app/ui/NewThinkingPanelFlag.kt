package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

@SettingKey("enable_new_thinking_panel")
internal object NewThinkingPanelFlag {
    val flagLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(539))

    val isEnabled: Boolean
        get() = (flagLazy.getValue() as Boolean)
}
