package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

@SettingKey("tako_chat_memory_leak_opt")
internal object MemoryLeakOptFlag {
    val levelLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(469))

    val isEnabled: Boolean
        get() = (levelLazy.getValue() as Number).toInt() == 1
}
